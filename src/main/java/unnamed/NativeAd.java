/*
 * Models a native ad read from a JSON payload or rebuilt from a Parcel. fromJson takes only the
 * first object of a JSON array and turns the HTML in name and description into plain text. It
 * hands the impression URLs and images to JsonParsers. A missing key or a wrongly typed value ends
 * in a JSONException. The Parcel constructor and writeToParcel share one field order, and the
 * nested Image type carries each picture's link and icon flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAd implements AdContent {
    public static final Creator<NativeAd> CREATOR = new Creator<NativeAd>() {
        @Override
        public NativeAd createFromParcel(Parcel source) {
            return new NativeAd(source);
        }

        @Override
        public NativeAd[] newArray(int size) {
            return new NativeAd[size];
        }
    };
    public final String button;
    public final String clickUrl;
    public final String description;
    public final String[] impressionUrls;
    public final String name;
    public final double rating;
    public final int ratingPc;
    public final boolean showRating;
    public final Image[] images;
    /**
     * Not written to the Parcel, so a copy rebuilt from one always starts with visible set to
     * false.
     */
    public boolean visible = false;

    /**
     * Must read in the same order writeToParcel writes; the rating flag comes back true only for
     * the byte 1.
     */
    public NativeAd(Parcel in) {
        button = in.readString();
        clickUrl = in.readString();
        description = in.readString();
        impressionUrls = in.createStringArray();
        name = in.readString();
        rating = in.readDouble();
        ratingPc = in.readInt();
        showRating = (in.readByte() == 1);
        images = in.createTypedArray(Image.CREATOR);
    }

    private NativeAd(String button, String clickUrl, String description, String[] impressionUrls, String name, double rating, int ratingPc, boolean showRating, Image[] images) {
        this.button = button;
        this.clickUrl = clickUrl;
        this.description = description;
        this.impressionUrls = impressionUrls;
        this.name = name;
        this.rating = rating;
        this.ratingPc = ratingPc;
        this.showRating = showRating;
        this.images = images;
    }

    public static NativeAd fromJson(String json) throws JSONException, UnsupportedEncodingException {
        JSONArray param = new JSONArray(json);
        // getJSONObject(0) throws JSONException when the array is empty or its first element is
        // not an object; any later elements are ignored.
        JSONObject jObj = param.getJSONObject(0);

        String button = jObj.getString("button");
        String clickUrl = jObj.getString("click_url");
        // Html.fromHtml decodes entities and drops tags, so "A &amp; <b>B</b>" becomes "A & B".
        String description = Html.fromHtml(jObj.getString("description")).toString();
        String[] impressionUrls = JsonParsers.parseStringArray(jObj.getJSONArray("impression_urls"));
        String name = Html.fromHtml(jObj.getString("name")).toString();
        double rating = jObj.getDouble("rating");
        int ratingPc = jObj.getInt("rating_pc");
        // Only the value 1 counts as shown; 0, 2 or -1 all give false.
        boolean showRating = jObj.getInt("show_rating") == 1;

        Image[] images = JsonParsers.parseImages(jObj.getJSONArray("images"));

        return new NativeAd(button, clickUrl, description, impressionUrls, name, rating, ratingPc, showRating, images);
    }

    @Override
    public Type getAdType() {
        return NativeAd.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(button);
        dest.writeString(clickUrl);
        dest.writeString(description);
        dest.writeStringArray(impressionUrls);
        dest.writeString(name);
        dest.writeDouble(rating);
        dest.writeInt(ratingPc);
        // Stored as 1 or 0, so the Parcel constructor's test for 1 restores it.
        dest.writeByte((byte) (showRating ? 1 : 0));
        dest.writeTypedArray(images, flags);
    }

    public static final class Image implements Parcelable {
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
        public final String file;
        public final boolean icon;

        /**
         * Reads file and then icon, the order writeToParcel uses; any nonzero byte counts as an
         * icon.
         */
        protected Image(Parcel in) {
            file = in.readString();
            icon = in.readByte() != 0;
        }

        /**
         * An is_icon value of exactly 1 marks an icon. A missing key throws JSONException, and so
         * does an empty file value, the latter only after both fields are read.
         */
        public Image(JSONObject o) throws JSONException {
            file = o.getString("file");
            icon = o.getInt("is_icon") == 1;
            if (TextUtils.isEmpty(file)) throw new JSONException("image link can't be empty");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(file);
            dest.writeByte((byte) (icon ? 1 : 0));
        }
    }
}
