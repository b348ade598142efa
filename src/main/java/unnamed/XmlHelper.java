/*
 * Helpers for reading ad XML with XmlPullParser. readString, readInt and readBoolean expect the
 * parser on the element's START_TAG and leave it on the matching END_TAG, so callers can chain
 * them. skip and readList walk nested content by tracking depth or stopping at END_TAG. next wraps
 * parser.next so that reaching the end of the document inside an element throws instead of looping
 * forever.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlHelper {
    /**
     * A missing or empty attribute gives -1 and "12" gives 12; non-numeric text throws
     * NumberFormatException.
     */
    public static int readIntAttr(XmlPullParser parser, String attr) {
        attr = parser.getAttributeValue(null, attr);
        if (!TextUtils.isEmpty(attr))
            return Integer.valueOf(attr).intValue();
        return -1;
    }

    // Event types: 2 is START_TAG, 3 is END_TAG, 4 is TEXT.
    public static <T> List<T> readList(XmlPullParser parser, String tag, Class<T> type) throws IOException, XmlPullParserException {
        // Reads the children of the current element up to the first END_TAG. Elements named
        // tag, ignoring case, are parsed; others are skipped whole. Each element
        // constructor must leave the parser on its own END_TAG, or the loop ends early. Returns
        // null for an unsupported class or when nothing matched, never an empty list.
        ArrayList<Object> items = new ArrayList();
        while (next(parser) != 3) {
            if (parser.getEventType() != 2)
                continue;
            if (parser.getName().equalsIgnoreCase(tag)) {
                // Types are matched by class name; MediaFile2 and MediaFile are the only element
                // types handled.
                if (type.getName().equals(MediaFile2.class.getName())) {
                    MediaFile2 mediaFile2 = new MediaFile2(parser);
                    items.add(mediaFile2);
                    continue;
                }
                if (type.getName().equals(MediaFile.class.getName())) {
                    MediaFile mediaFile = new MediaFile(parser);
                    items.add(mediaFile);
                    continue;
                }
                // For any other type, the method returns null at once and discards items already
                // collected.
                XmlHelper.class.getSimpleName();
                return null;
            }
            skip(parser);
        }
        if (items.size() == 0)
            return null;
        return (List<T>)items;
    }

    /** The next event; a document that ends inside an element throws, where a loop waiting for END_TAG would never end. */
    public static int next(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.next() == XmlPullParser.END_DOCUMENT)
            throw new XmlPullParserException("document ends inside an element");
        return parser.getEventType();
    }

    /**
     * Depth starts at 1 for the current start tag. For <a><b/></a>, the start of b gives 2, the
     * end of b gives 1 and the end of a gives 0, leaving the parser on a's END_TAG.
     */
    public static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != 2)
            throw new IllegalStateException("Failed to skip " + parser.getName() + " tag: not a START_TAG");
        int depth = 1;
        while (depth != 0) {
            int nextDepth;
            switch (next(parser)) {
                default:
                    nextDepth = depth;
                    break;
                case 2:
                    nextDepth = depth + 1;
                    break;
                case 3:
                    nextDepth = depth - 1;
                    break;
            }
            depth = nextDepth;
        }
    }

    /**
     * Text is read only when the very next event is TEXT; "<x> 5 </x>" gives "5" and nextTag then
     * moves to the end tag. For "<x></x>" it returns null, and the parser is already on the
     * END_TAG.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = null;
        if (parser.next() == 4) {
            text = parser.getText().trim();
            parser.nextTag();
        }
        return text;
    }

    /**
     * Only "0" and "1" are accepted. "true" throws NumberFormatException, while "2" or an empty
     * element throws IllegalArgumentException.
     */
    public static boolean readBoolean(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        parser.require(2, null, name);
        String text = readText(parser);
        parser.require(3, null, name);
        if (!TextUtils.isEmpty(text)) {
            int value = Integer.valueOf(text).intValue();
            if (value == 0)
                return false;
            if (value == 1)
                return true;
        }
        throw new IllegalArgumentException("Error parsing boolean: " + name + " == " + text);
    }

    public static String readAttr(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        return parser.getAttributeValue(null, name);
    }

    public static String readString(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        parser.require(2, null, name);
        String text = readText(parser);
        parser.require(3, null, name);
        // An empty element gives null rather than "".
        return text;
    }

    public static int readInt(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        parser.require(2, null, name);
        String text = readText(parser);
        parser.require(3, null, name);
        // An empty element passes null to parseInt, which throws NumberFormatException.
        return Integer.parseInt(text);
    }
}
