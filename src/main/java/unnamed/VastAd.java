/*
 * Immutable description of a VAST video ad: media files, tracking offsets and URLs, click URLs,
 * size, ad parameters with their API framework, and a companion ad. VastAd and its nested
 * CompanionAd are Parcelable. Their Parcel constructors read fields in exactly the order
 * writeToParcel writes them, so each pair must change together. Builder holds mutable fields and
 * lists for collecting these values. CompanionAd can also be built straight from a StaticResource
 * XML element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAd implements Parcelable {

    /**
     * Written with writeSerializable, so the Parcel constructor must cast the result back to
     * Integer[].
     */
    public final Integer[] trackingOffsets;
    public final int width;
    public final int height;
    public final CompanionAd companion;
    public final String clickThroughUrl;
    public final String clickTrackingUrl;
    public final String adParameters;
    public final String apiFramework;
    public final String[] trackingUrls;
    public final MediaFile2[] mediaFiles;

    public static final Creator<VastAd> CREATOR = new Creator<VastAd>() {
        @Override
        public VastAd createFromParcel(Parcel in) {
            return new VastAd(in);
        }

        @Override
        public VastAd[] newArray(int size) {
            return new VastAd[size];
        }
    };

    protected VastAd(Parcel in) {
        this.trackingOffsets = (Integer[]) in.readSerializable();
        this.width = in.readInt();
        this.height = in.readInt();
        // readParcelable, given CompanionAd's class loader, returns null when null was written.
        this.companion = in.readParcelable(CompanionAd.class.getClassLoader());
        this.clickThroughUrl = in.readString();
        this.clickTrackingUrl = in.readString();
        this.adParameters = in.readString();
        this.apiFramework = in.readString();
        this.trackingUrls = in.createStringArray();
        // MediaFile2 elements are rebuilt through their own CREATOR, which matches
        // writeTypedArray.
        this.mediaFiles = in.createTypedArray(MediaFile2.CREATOR);
    }

    public VastAd(Integer[] trackingOffsets, int width, int height, CompanionAd companion,
                  String clickThroughUrl, String clickTrackingUrl, String adParameters,
                  String apiFramework, String[] trackingUrls, MediaFile2[] mediaFiles) {

        this.trackingOffsets = trackingOffsets;
        this.width = width;
        this.height = height;
        this.companion = companion;
        this.clickThroughUrl = clickThroughUrl;
        this.clickTrackingUrl = clickTrackingUrl;
        this.adParameters = adParameters;
        this.apiFramework = apiFramework;
        this.trackingUrls = trackingUrls;
        this.mediaFiles = mediaFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.trackingOffsets);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeParcelable(this.companion, flags);
        dest.writeString(this.clickThroughUrl);
        dest.writeString(this.clickTrackingUrl);
        dest.writeString(this.adParameters);
        dest.writeString(this.apiFramework);
        dest.writeStringArray(this.trackingUrls);
        dest.writeTypedArray(mediaFiles, flags);
    }

    /**
     * Width and height are boxed, so an unset value stays null, unlike the int fields of VastAd.
     * The three lists start empty rather than null.
     */
    public static final class Builder {
        Integer width;
        Integer height;
        CompanionAd companion;
        String clickThroughUrl;
        String clickTrackingUrl;
        String adParameters;
        String apiFramework;
        List<Integer> trackingOffsets = new ArrayList<>();
        List<String> trackingUrls = new ArrayList<>();
        List<MediaFile2> mediaFiles = new ArrayList<>();
    }

    public static class CompanionAd implements Parcelable {

        public final String creativeType;
        public final String resourceUrl;

        public static final Creator<CompanionAd> CREATOR = new Creator<CompanionAd>() {
            @Override
            public CompanionAd createFromParcel(Parcel in) {
                return new CompanionAd(in);
            }

            @Override
            public CompanionAd[] newArray(int size) {
                return new CompanionAd[size];
            }
        };

        protected CompanionAd(Parcel in) {
            this.creativeType = in.readString();
            this.resourceUrl = in.readString();
        }

        /**
         * Expects the parser on a StaticResource start tag; otherwise require throws
         * XmlPullParserException. The creativeType attribute is read before the text because
         * XmlPullParser exposes attributes only at a start tag. A null or empty URL throws
         * IllegalStateException, so a CompanionAd built from XML always has a resource URL.
         */
        public CompanionAd(XmlPullParser xml) throws XmlPullParserException, IOException {
            xml.require(XmlPullParser.START_TAG, null, "StaticResource");
            this.creativeType = XmlHelper.readAttr(xml, "creativeType");
            this.resourceUrl = XmlHelper.readString(xml, "StaticResource");
            if (TextUtils.isEmpty(this.resourceUrl)) {
                throw new IllegalStateException("Error parsing CompanionAd tag: companion ad static resource not found");
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.creativeType);
            dest.writeString(this.resourceUrl);
        }
    }
}
