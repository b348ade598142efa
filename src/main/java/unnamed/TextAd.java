/*
 * Text-only ad payload that implements AdContent. It is parcelled as a single string and reports
 * TextAd.class as its runtime type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;

/**
 * Represents an ad that contains a text value only.
 */
public class TextAd implements AdContent {
    public final String value;

    public TextAd(String value) {
        this.value = value;
    }

    public static final Creator<TextAd> CREATOR = new Creator<TextAd>() {
        @Override
        public TextAd createFromParcel(Parcel in) {
            return new TextAd(in);
        }

        @Override
        public TextAd[] newArray(int size) {
            return new TextAd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    @Override
    public final Type getAdType() {
        return TextAd.class;
    }

    /**
     * Rebuilds the ad from the one string that writeToParcel writes; a null value comes back as
     * null.
     */
    public TextAd(Parcel in) {
        this.value = in.readString();
    }
}
