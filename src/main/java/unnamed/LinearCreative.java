/*
 * Carries the linear video part of a VAST ad as a Parcelable: duration, skip offset, media files,
 * tracking events and click data. LinearBuilder is the mutable form that VastAd2's parser fills
 * with raw text and lists. parseVast then converts that builder into this immutable object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LinearCreative implements Parcelable {
    public static final Creator<LinearCreative> CREATOR = new Creator<LinearCreative>() {
        @Override
        public LinearCreative createFromParcel(Parcel source) {
            return new LinearCreative(source);
        }

        @Override
        public LinearCreative[] newArray(int size) {
            return new LinearCreative[size];
        }
    };
    /**
     * As built by VastAd2.parseVast, duration and skipOffset are in milliseconds, and skipOffset
     * is -1 when the ad gives none.
     */
    public final int duration;
    public final int skipOffset;
    public final MediaFile[] mediaFiles;
    public final MediaFile2[] trackingEvents;
    public final VideoClicks videoClicks;

    public LinearCreative(int duration, int skipOffset, MediaFile[] mediaFiles,
                          MediaFile2[] trackingEvents,
                          VideoClicks clicks) {
        this.duration = duration;
        this.skipOffset = skipOffset;
        this.mediaFiles = mediaFiles;
        this.trackingEvents = trackingEvents;
        this.videoClicks = clicks;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing only one side would
     * misread every field after the change.
     */
    protected LinearCreative(Parcel in) {
        duration = in.readInt();
        skipOffset = in.readInt();
        mediaFiles = in.createTypedArray(MediaFile.CREATOR);
        trackingEvents = in.createTypedArray(MediaFile2.CREATOR);
        videoClicks = in.readParcelable(VideoClicks.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeInt(skipOffset);
        dest.writeTypedArray(mediaFiles, flags);
        dest.writeTypedArray(trackingEvents, flags);
        dest.writeParcelable(videoClicks, flags);
    }

    public final static class LinearBuilder {
        /**
         * Holds the raw Duration text, such as "00:00:30", until parseVast converts it. skipOffset
         * likewise keeps the raw attribute, which may be a time or a percentage.
         */
        String duration;
        /**
         * Replaced as a whole, not appended to, each time a MediaFiles element is read.
         */
        List<MediaFile> mediaFiles = new ArrayList<>();

        List<MediaFile2> trackingEvents = new ArrayList<>();
        VideoClicks.VideoClicksBuilder videoClicks = new VideoClicks.VideoClicksBuilder();
        String skipOffset;
    }
}
