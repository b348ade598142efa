/*
 * Immutable snapshot of one HTTP exchange: status code, message, headers, URL and the whole body
 * as text. The connection constructor reads everything when it is built, so callers work only with
 * these fields afterwards. The string constructor makes a synthetic 200 response with no URL or
 * headers for content that came from elsewhere.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class HttpResponse {
    public final String body;

    public final int code;

    public final Map<String, List<String>> headers;

    public final String message;

    public final String url;

    public HttpResponse(String body) {
        this.url = null;
        this.code = 200;
        this.message = null;
        this.headers = null;
        this.body = body;
    }

    public HttpResponse(HttpURLConnection connection) throws IOException {
        this.url = connection.getURL().toString();
        this.message = connection.getResponseMessage();
        this.code = connection.getResponseCode();
        this.headers = connection.getHeaderFields();
        // For status 400 and above getInputStream throws, so the body is read from the error stream.
        this.body = readStream(this.code >= 400 ? connection.getErrorStream() : connection.getInputStream());
    }

    /**
     * Each line gets "\n" appended, so "a\r\nb" becomes "a\nb\n". Any failure, including a null
     * error stream, yields "", and the stream is closed whenever it is not null.
     */
    private static String readStream(InputStream stream) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            StringBuilder text = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    text.append(line);
                    text.append("\n");
                    continue;
                }
                return text.toString();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    /**
     * True only for 2xx, so synthetic responses from the string constructor count as success.
     */
    public final boolean isSuccess() {
        return (this.code >= 200 && this.code < 300);
    }

    public final String toString() {
        // With null headers, the header part reads as the text "null".
        String head = "ResponseRaw: \n" + AdRequester2.headersToString(this.headers);
        return head + this.body;
    }

    public final String getHeader(String name) {
        if (this.headers == null)
            return null;
        // Header names match in any case. Multiple values are joined with commas, e.g. ["a","b"]
        // gives "a,b".
        for (Map.Entry<String, List<String>> header : this.headers.entrySet())
            if (name.equalsIgnoreCase(header.getKey()))
                return TextUtils.join(",", header.getValue());
        return null;
    }
}
