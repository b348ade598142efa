/*
 * Immutable ad payload that holds markup text and a refresh interval in seconds. It is written to
 * and rebuilt from an Android Parcel, and it reports AdData.class as its runtime type, so code
 * holding only an AdContent can check which concrete type it has.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;

/**
 * Represents data about an ad
 */
public class AdData implements AdContent {

    public final String content;
    /**
     * AutoRefreshAd applies this value only when it is zero or more, and zero turns refreshing
     * off.
     */
    public final int refreshInterval;

    public AdData(String content, int refreshInterval) {
        this.content = content;
        this.refreshInterval = refreshInterval;
    }

    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(refreshInterval);
    }

    @Override
    public final Type getAdType() {
        return AdData.class;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the string first, then the int.
     */
    public AdData(Parcel in) {
        this.content = in.readString();
        this.refreshInterval = in.readInt();
    }
}
