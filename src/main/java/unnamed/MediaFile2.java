package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A VAST Tracking element: the event's name and the link to call for it.
 */
public final class MediaFile2 implements Parcelable {
    public static final Creator<MediaFile2> CREATOR = new Creator<MediaFile2>() {
        @Override
        public MediaFile2 createFromParcel(Parcel in) {
            return new MediaFile2(in);
        }

        @Override
        public MediaFile2[] newArray(int size) {
            return new MediaFile2[size];
        }
    };
    public final String event;
    public final String url;

    /**
     * Reads the Tracking element the parser is on and leaves it on its end tag.
     */
    public MediaFile2(XmlPullParser xml) throws IOException, XmlPullParserException {
        event = XmlHelper.readAttr(xml, "event");
        url = XmlHelper.readString(xml, xml.getName());
    }

    private MediaFile2(Parcel in) {
        event = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(url);
    }
}
