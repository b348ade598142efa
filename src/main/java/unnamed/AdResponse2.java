package unnamed;

import android.text.TextUtils;

import java.io.IOException;

/**
 * Outcome of an ad request: raw response, parsed body and error. When error is set, body is null.
 */
public final class AdResponse2<T extends AdContent> {
    public final T body;

    public final ResponseError error;

    public final HttpResponse response;

    public static final class ResponseError {
        public final Exception cause;

        public final String message;

        public ResponseError(Exception param1Exception, String param1String) {
            this.cause = param1Exception;
            this.message = param1String;
        }
    }

    public AdResponse2(HttpResponse param1HttpResponse, T param1T, ResponseError param1ResponseError) {
        this.response = param1HttpResponse;
        this.body = param1T;
        this.error = param1ResponseError;
    }

    /**
     * Picks the parser by class. Parse failures are rethrown with the type name; an unlisted class
     * throws "unknown type".
     */
    public static <K extends AdContent> K parseBody(Class<?> paramClass, String paramString) throws Exception {
        try {
            if (paramClass.equals(VastAd2.class))
                return (K) VastAd2.parse(paramString);
            if (paramClass.equals(NativeAd.class))
                return (K) NativeAd.fromJson(paramString);
            if (paramClass.equals(TextAd.class))
                return (K) new TextAd(paramString);
        } catch (Exception exception) {
            throw new Exception("Error parsing " + paramClass.getSimpleName(), exception);
        }
        throw new Exception("Error parsing: unknown type " + paramClass.getSimpleName());
    }

    /**
     * Returns null only for a null response; every other failure comes back as an AdResponse2 with
     * error set.
     */
    public static <K extends AdContent> AdResponse2<K> parseResponse(HttpResponse paramHttpResponse) {
        if (paramHttpResponse == null)
            return null;
        if (!paramHttpResponse.isSuccess()) {
            ResponseError responseError = new ResponseError(new IOException(paramHttpResponse.message), "Error communicating with the server");
            return new AdResponse2<K>(paramHttpResponse, null, responseError);
        }
        // 204 or a whitespace-only body means no ad and gives LoadException.
        if (paramHttpResponse.code == 204 || TextUtils.isEmpty(paramHttpResponse.body.trim())) {
            ResponseError responseError = new ResponseError(new AdError.LoadException(), null);
            return new AdResponse2<K>(paramHttpResponse, null, responseError);
        }
        // A body equal to the marker, ignoring case and surrounding whitespace, gives
        // ShowException.
        if (paramHttpResponse.code == 404 || paramHttpResponse.body.trim().toLowerCase().equals("// legacy")) {
            ResponseError responseError = new ResponseError(new AdError.ShowException(), null);
            return new AdResponse2<K>(paramHttpResponse, null, responseError);
        }
        // The body type is chosen from the response headers.
        try {
            K k;
            String str = paramHttpResponse.getHeader("Content-Type");
            // Matching uses contains, so "application/json; charset=utf-8" also counts as JSON.
            if (str != null && str.contains("application/xml")) {
                k = (K) parseBody(VastAd2.class, paramHttpResponse.body);
                return new AdResponse2<K>(paramHttpResponse, k, null);
            }
            if (str != null && str.contains("application/json")) {
                k = (K) parseBody(NativeAd.class, paramHttpResponse.body);
                return new AdResponse2<K>(paramHttpResponse, k, null);
            }
            // The body is still parsed as TextAd to validate it, but the result is AdData carrying
            // the refresh rate. "30" gives 30; empty or "30s" gives -1; a digit string beyond int
            // range throws and ends in an error response.
            str = paramHttpResponse.getHeader("HTTP-X-ADS-REFRESH-RATE");
            if (str != null) {
                int j = -1;
                int i = j;
                if (!str.isEmpty()) {
                    i = j;
                    if (str.matches("\\d+"))
                        i = Integer.parseInt(str);
                }
                parseBody(TextAd.class, paramHttpResponse.body);
                AdData adData = new AdData(paramHttpResponse.body, i);
                return new AdResponse2<K>(paramHttpResponse, (K) adData, null);
            }
            k = (K) parseBody(TextAd.class, paramHttpResponse.body);
            return new AdResponse2<K>(paramHttpResponse, k, null);
        } catch (Exception exception) {
            ResponseError responseError = new ResponseError(exception, null);
            return new AdResponse2<K>(paramHttpResponse, null, responseError);
        }
    }
}
