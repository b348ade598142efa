package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A VAST MediaFile: the link of one video file and its width. Sorted widest first.
 */
public final class MediaFile implements Parcelable, Comparable<MediaFile> {
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
    public final String url;
    public final int width;

    /**
     * Reads the MediaFile element the parser is on and leaves it on its end tag.
     */
    public MediaFile(XmlPullParser xml) throws IOException, XmlPullParserException {
        width = XmlHelper.readIntAttr(xml, "width");
        url = XmlHelper.readString(xml, xml.getName());
    }

    private MediaFile(Parcel in) {
        url = in.readString();
        width = in.readInt();
    }

    @Override
    public int compareTo(MediaFile other) {
        return Integer.compare(other.width, width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
    }
}
