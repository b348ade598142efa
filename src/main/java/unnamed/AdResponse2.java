/*
 * Turns an HttpResponse into a typed ad result that holds parsed content or an error, together
 * with the original response. parseResponse checks the status and body, chooses a parser from the
 * Content-Type and refresh-rate headers, and hands off to parseBody, which maps a class to its
 * parser. Failures inside parsing are caught and returned as a ResponseError.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

public final class AdResponse2<T extends AdContent> {
    public final T body;

    public final ResponseError error;

    public final HttpResponse response;

    public static final class ResponseError {
        public final Exception cause;

        public final String message;

        public ResponseError(Exception cause, String message) {
            this.cause = cause;
            this.message = message;
        }
    }

    public AdResponse2(HttpResponse response, T body, ResponseError error) {
        this.response = response;
        this.body = body;
        this.error = error;
    }

    /**
     * Parser exceptions are wrapped with the type's simple name, and a class with no parser
     * throws. For example, parseBody(TextAd.class, s) simply wraps s in a new TextAd.
     */
    public static <K extends AdContent> K parseBody(Class<?> type, String body) throws Exception {
        try {
            if (type.equals(VastAd2.class))
                return (K) VastAd2.parse(body);
            if (type.equals(NativeAd.class))
                return (K) NativeAd.fromJson(body);
            if (type.equals(TextAd.class))
                return (K) new TextAd(body);
        } catch (Exception exception) {
            throw new Exception("Error parsing " + type.getSimpleName(), exception);
        }
        throw new Exception("Error parsing: unknown type " + type.getSimpleName());
    }

    public static <K extends AdContent> AdResponse2<K> parseResponse(HttpResponse response) {
        if (response == null)
            return null;
        // Any status outside 2xx becomes an error whose cause carries the HTTP status message.
        if (!response.isSuccess()) {
            ResponseError responseError = new ResponseError(new IOException(response.message), "Error communicating with the server");
            return new AdResponse2<K>(response, null, responseError);
        }
        // A 204 or a body that is blank after trimming is reported as a LoadException.
        if (response.code == 204 || TextUtils.isEmpty(response.body.trim())) {
            ResponseError responseError = new ResponseError(new AdError.LoadException(), null);
            return new AdResponse2<K>(response, null, responseError);
        }
        // A body equal to "// legacy", ignoring case and surrounding whitespace, is reported as a
        // ShowException.
        if (response.code == 404 || response.body.trim().toLowerCase().equals("// legacy")) {
            ResponseError responseError = new ResponseError(new AdError.ShowException(), null);
            return new AdResponse2<K>(response, null, responseError);
        }
        // The body type is chosen from the response headers.
        try {
            K content;
            String header = response.getHeader("Content-Type");
            if (header != null && header.contains("application/xml")) {
                content = (K) parseBody(VastAd2.class, response.body);
                return new AdResponse2<K>(response, content, null);
            }
            if (header != null && header.contains("application/json")) {
                content = (K) parseBody(NativeAd.class, response.body);
                return new AdResponse2<K>(response, content, null);
            }
            header = response.getHeader("HTTP-X-ADS-REFRESH-RATE");
            if (header != null) {
                // Only an all-digit header is parsed: "30" gives 30, while "" or "30s" gives -1.
                // Digits too large for an int throw, and the catch below turns that into an error.
                int unset = -1;
                int refreshRate = unset;
                if (!header.isEmpty()) {
                    refreshRate = unset;
                    if (header.matches("\\d+"))
                        refreshRate = Integer.parseInt(header);
                }
                // This call only checks that the body parses; the result is discarded, and AdData
                // keeps the raw body with the rate.
                parseBody(TextAd.class, response.body);
                AdData adData = new AdData(response.body, refreshRate);
                return new AdResponse2<K>(response, (K) adData, null);
            }
            // With neither a known Content-Type nor a refresh header, the body is treated as a
            // text ad.
            content = (K) parseBody(TextAd.class, response.body);
            return new AdResponse2<K>(response, content, null);
        } catch (Exception exception) {
            ResponseError responseError = new ResponseError(exception, null);
            return new AdResponse2<K>(response, null, responseError);
        }
    }
}
