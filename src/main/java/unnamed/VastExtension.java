/*
 * Holds reward and roll-message settings read from a VAST Extension element. parseExtension walks
 * the element's children with XmlHelper, starting from defaults and overwriting one value per
 * recognised tag. It then builds the immutable instance through the private constructor. The
 * object is Parcelable, with its booleans written as single bytes. toRewardInfo turns the currency
 * fields into an AdResponse.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Representation of a VAST extension.
 */
public class VastExtension implements Parcelable {

    public final boolean rewardedVideoOn;
    public final String virtualCurrency;
    public final int rewardPerView;
    public final String virtualCurrencyImage;
    public final boolean preRollMessageOn;
    public final boolean postRollMessageOn;

    public static final Creator<VastExtension> CREATOR = new Creator<VastExtension>() {
        @Override
        public VastExtension createFromParcel(Parcel in) {
            return new VastExtension(in);
        }

        @Override
        public VastExtension[] newArray(int size) {
            return new VastExtension[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: flag byte, currency string, reward int, image
     * string, then the two message flag bytes. Any nonzero byte reads as true.
     */
    protected VastExtension(Parcel in) {
        rewardedVideoOn = in.readByte() != 0;
        virtualCurrency = in.readString();
        rewardPerView = in.readInt();
        virtualCurrencyImage = in.readString();
        preRollMessageOn = in.readByte() != 0;
        postRollMessageOn = in.readByte() != 0;
    }

    private VastExtension(boolean rewardedVideoOn, String virtualCurrency, int rewardPerView, String virtualCurrencyImage, boolean preRollMessageOn, boolean postRollMessageOn) {
        this.rewardedVideoOn = rewardedVideoOn;
        this.virtualCurrency = virtualCurrency;
        this.rewardPerView = rewardPerView;
        this.virtualCurrencyImage = virtualCurrencyImage;
        this.preRollMessageOn = preRollMessageOn;
        this.postRollMessageOn = postRollMessageOn;
    }

    public static VastExtension parseExtension(XmlPullParser xml) throws XmlPullParserException, IOException {
        xml.require(XmlPullParser.START_TAG, null, "Extension");
        //Some default values, if we don't get the necessary ones
        boolean rewardedVideoOn = false;
        String virtualCurrency = null;
        // -1 marks a missing RewardPerView, distinct from an explicit 0.
        int rewardPerView = -1;
        String virtualCurrencyImage = null;
        boolean canShowPreRollMessage = false;
        boolean canShowPostRollMessage = false;

        // The loop stops at the first END_TAG that XmlHelper.next returns. Events other than start
        // tags are passed over, and unknown child tags are skipped with XmlHelper.skip. A repeated
        // tag overwrites the earlier value, so the last one wins.
        while (XmlHelper.next(xml) != XmlPullParser.END_TAG) {
            if (xml.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = xml.getName();
            if (tag.equals("RewardedVideoOn")) {
                rewardedVideoOn = XmlHelper.readBoolean(xml, tag);
            } else if (tag.equals("VirtualCurrency")) {
                virtualCurrency = XmlHelper.readString(xml, tag);
            } else if (tag.equals("RewardPerView")) {
                rewardPerView = XmlHelper.readInt(xml, tag);
            } else if (tag.equals("VirtualCurrencyImage")) {
                virtualCurrencyImage = XmlHelper.readString(xml, tag);
            } else if (tag.equals("PreRollMessageOn")) {
                canShowPreRollMessage = XmlHelper.readBoolean(xml, tag);
            } else if (tag.equals("PostRollMessageOn")) {
                canShowPostRollMessage = XmlHelper.readBoolean(xml, tag);
            } else {
                XmlHelper.skip(xml);
            }
        }
        return new VastExtension(rewardedVideoOn, virtualCurrency, rewardPerView, virtualCurrencyImage, canShowPreRollMessage, canShowPostRollMessage);
    }


    /**
     * Only the currency name, reward per view and image go into the AdResponse; the three on/off
     * flags are left out. A missing reward therefore arrives there as -1 and a missing currency or
     * image as null.
     */
    public final AdResponse toRewardInfo() {
        return new AdResponse(this.virtualCurrency, this.rewardPerView, this.virtualCurrencyImage);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (rewardedVideoOn ? 1 : 0));
        dest.writeString(virtualCurrency);
        dest.writeInt(rewardPerView);
        dest.writeString(virtualCurrencyImage);
        dest.writeByte((byte) (preRollMessageOn ? 1 : 0));
        dest.writeByte((byte) (postRollMessageOn ? 1 : 0));
    }
}
