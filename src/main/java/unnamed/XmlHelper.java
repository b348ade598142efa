package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlHelper {
    /**
     * Returns -1 when the attribute is absent or empty; a non-numeric value throws
     * NumberFormatException.
     */
    public static int readIntAttr(XmlPullParser paramXmlPullParser, String paramString) {
        paramString = paramXmlPullParser.getAttributeValue(null, paramString);
        if (!TextUtils.isEmpty(paramString))
            return Integer.valueOf(paramString).intValue();
        return -1;
    }

    // Event types: 2 is START_TAG, 3 is END_TAG, 4 is TEXT.
    public static <T> List<T> readList(XmlPullParser paramXmlPullParser, String paramString, Class<T> paramClass) throws IOException, XmlPullParserException {
        // Reads the children of the current element up to the first END_TAG. Elements named
        // paramString, ignoring case, are parsed; others are skipped whole. Each element
        // constructor must leave the parser on its own END_TAG, or the loop ends early. Returns
        // null for an unsupported class or when nothing matched, never an empty list.
        ArrayList<Object> arrayList = new ArrayList();
        while (next(paramXmlPullParser) != 3) {
            if (paramXmlPullParser.getEventType() != 2)
                continue;
            if (paramXmlPullParser.getName().equalsIgnoreCase(paramString)) {
                if (paramClass.getName().equals(MediaFile2.class.getName())) {
                    MediaFile2 mediaFile2 = new MediaFile2(paramXmlPullParser);
                    arrayList.add(mediaFile2);
                    continue;
                }
                if (paramClass.getName().equals(MediaFile.class.getName())) {
                    MediaFile mediaFile = new MediaFile(paramXmlPullParser);
                    arrayList.add(mediaFile);
                    continue;
                }
                XmlHelper.class.getSimpleName();
                return null;
            }
            skip(paramXmlPullParser);
        }
        if (arrayList.size() == 0)
            return null;
        return (List<T>)arrayList;
    }

    /** The next event; a document that ends inside an element throws, where a loop waiting for END_TAG would never end. */
    public static int next(XmlPullParser paramXmlPullParser) throws XmlPullParserException, IOException {
        if (paramXmlPullParser.next() == XmlPullParser.END_DOCUMENT)
            throw new XmlPullParserException("document ends inside an element");
        return paramXmlPullParser.getEventType();
    }

    /**
     * Must start on a START_TAG and stops on the matching END_TAG by counting depth: <a><b/></a>
     * goes 1, 2, 1, 0.
     */
    public static void skip(XmlPullParser paramXmlPullParser) throws XmlPullParserException, IOException {
        if (paramXmlPullParser.getEventType() != 2)
            throw new IllegalStateException("Failed to skip " + paramXmlPullParser.getName() + " tag: not a START_TAG");
        int i = 1;
        while (i != 0) {
            int j;
            switch (next(paramXmlPullParser)) {
                default:
                    j = i;
                    break;
                case 2:
                    j = i + 1;
                    break;
                case 3:
                    j = i - 1;
                    break;
            }
            i = j;
        }
    }

    /**
     * Returns the trimmed text and moves to the next tag. An element with no text returns null and
     * leaves the parser on the event after the START_TAG.
     */
    private static String readText(XmlPullParser paramXmlPullParser) throws IOException, XmlPullParserException {
        String str = null;
        if (paramXmlPullParser.next() == 4) {
            str = paramXmlPullParser.getText().trim();
            paramXmlPullParser.nextTag();
        }
        return str;
    }

    /**
     * Only "0" and "1" are accepted. Empty or other numbers throw IllegalArgumentException;
     * non-numeric text throws NumberFormatException.
     */
    public static boolean readBoolean(XmlPullParser paramXmlPullParser, String paramString) throws IOException, XmlPullParserException {
        paramXmlPullParser.require(2, null, paramString);
        String str = readText(paramXmlPullParser);
        paramXmlPullParser.require(3, null, paramString);
        if (!TextUtils.isEmpty(str)) {
            int i = Integer.valueOf(str).intValue();
            if (i == 0)
                return false;
            if (i == 1)
                return true;
        }
        throw new IllegalArgumentException("Error parsing boolean: " + paramString + " == " + str);
    }

    public static String readAttr(XmlPullParser paramXmlPullParser, String paramString) throws IOException, XmlPullParserException {
        return paramXmlPullParser.getAttributeValue(null, paramString);
    }

    /**
     * Must start on the START_TAG of that name and ends on its END_TAG; an empty element returns
     * null.
     */
    public static String readString(XmlPullParser paramXmlPullParser, String paramString) throws IOException, XmlPullParserException {
        paramXmlPullParser.require(2, null, paramString);
        String str = readText(paramXmlPullParser);
        paramXmlPullParser.require(3, null, paramString);
        return str;
    }

    public static int readInt(XmlPullParser paramXmlPullParser, String paramString) throws IOException, XmlPullParserException {
        paramXmlPullParser.require(2, null, paramString);
        String str = readText(paramXmlPullParser);
        paramXmlPullParser.require(3, null, paramString);
        // An empty element passes null here, which throws NumberFormatException.
        return Integer.parseInt(str);
    }
}
