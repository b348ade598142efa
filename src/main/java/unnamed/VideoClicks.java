/*
 * Holds a linear creative's click data as a Parcelable: one click-through link plus arrays of
 * click-tracking and custom-click links. VideoClicksBuilder gathers these while VAST is parsed.
 * VastAd2 turns empty values into null before building this object, so any of the three fields may
 * be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoClicks implements Parcelable {
    public static final Creator<VideoClicks> CREATOR = new Creator<VideoClicks>() {
        @Override
        public VideoClicks createFromParcel(Parcel source) {
            return new VideoClicks(source);
        }

        @Override
        public VideoClicks[] newArray(int size) {
            return new VideoClicks[size];
        }
    };
    public final String clickThrough;
    public final String[] clickTrackings;
    public final String[] customClicks;

    /**
     * Reads in the order writeToParcel writes. createStringArray returns null for an array written
     * as null, so null fields survive the round trip.
     */
    protected VideoClicks(Parcel in) {
        clickThrough = in.readString();
        clickTrackings = in.createStringArray();
        customClicks = in.createStringArray();
    }

    public VideoClicks(String clickThrough, String[] clickTrackings, String[] customClicks) {

        this.clickThrough = clickThrough;
        this.clickTrackings = clickTrackings;
        this.customClicks = customClicks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clickThrough);
        dest.writeStringArray(clickTrackings);
        dest.writeStringArray(customClicks);
    }

    public final static class VideoClicksBuilder {
        /**
         * Starts empty; parseCreatives overwrites clickThrough and appends to both lists.
         */
        String clickThrough = null;
        List<String> clickTrackings = new ArrayList<>();
        List<String> customClicks = new ArrayList<>();


    }
}
