package unnamed;

import java.util.List;
import java.util.Map;

/** The outcome of ServerClient.send: the server's reply (status, body, headers), or the error. */
public interface ResponseListener {
    void onComplete(int code, Object response, Map<String, List<String>> headers);

    void onError(Exception e);
}
