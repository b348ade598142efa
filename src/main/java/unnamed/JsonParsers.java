/*
 * Turns a native ad's JSON arrays into Java arrays of the same length and order; an element of the
 * wrong type throws JSONException rather than being skipped.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the arrays of a native ad's JSON.
 */
final class JsonParsers {

    static String[] parseStringArray(JSONArray array) throws JSONException {
        String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }

    static NativeAd.Image[] parseImages(JSONArray array) throws JSONException {
        NativeAd.Image[] images = new NativeAd.Image[array.length()];
        for (int i = 0; i < images.length; i++) {
            // Each element must be a JSON object that NativeAd.Image reads.
            images[i] = new NativeAd.Image(array.getJSONObject(i));
        }
        return images;
    }
}
