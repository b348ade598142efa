/*
 * Turns VAST XML into an immutable, parcelable ad in two phases. In the first, parse calls
 * parseVast, which checks the VAST root, records its version and hands each Ad's Wrapper or InLine
 * body to VastBuilder.parseWrapper. That in turn calls parseCreatives and parseExtensions, and all
 * of them write into one mutable VastBuilder. In the second, once a document and any document it
 * links to are read, parseVast turns the builder's lists into arrays, converts durations to
 * milliseconds, sets empty click and companion data to null and sorts the media files.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * VAST ad parsed from XML, following wrapper chains: the document each VASTAdTagURI links to is
 * fetched and parsed into the same builder.
 */
public class VastAd2 implements AdContent {
    /**
     * Rebuilds an ad from a Parcel through the protected constructor, whose read order matches
     * writeToParcel.
     */
    public static final Creator<VastAd2> CREATOR = new Creator<VastAd2>() {
        @Override
        public VastAd2 createFromParcel(Parcel source) {
            return new VastAd2(source);
        }

        @Override
        public VastAd2[] newArray(int size) {
            return new VastAd2[size];
        }
    };
    /**
     * versions, adSystems, adIds, impressions and errors gather entries from every document in a
     * wrapper chain, in parse order, outer document first.
     */
    public final String[] versions;
    public final String[] adSystems;
    public final String[] adIds;
    /**
     * adTitle, adDescription and advertiser hold only the last value read, so an inner document's
     * value replaces its wrapper's.
     */
    public final String adTitle;
    public final String adDescription;
    public final String advertiser;
    public final String[] impressions;
    public final String[] errors;
    public final LinearCreative linear;
    public final VastAd companion;
    public final VastExtension extension;

    /**
     * Reads in the same order writeToParcel writes; nested parcelables are loaded with their own
     * classes' class loaders.
     */
    protected VastAd2(Parcel in) {
        versions = in.createStringArray();
        adSystems = in.createStringArray();
        adIds = in.createStringArray();
        adTitle = in.readString();
        adDescription = in.readString();
        advertiser = in.readString();
        impressions = in.createStringArray();
        errors = in.createStringArray();
        linear = in.readParcelable(LinearCreative.class.getClassLoader());
        companion = in.readParcelable(VastAd.class.getClassLoader());
        extension = in.readParcelable(VastExtension.class.getClassLoader());
    }

    private VastAd2(String[] versions, String[] adSystems, String[] adIds, String adTitle, String adDescription, String advertiser, String[] impressions, String[] errors, LinearCreative linear, VastAd companion, VastExtension extension) {
        this.versions = versions;
        this.adSystems = adSystems;
        this.adIds = adIds;
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.advertiser = advertiser;
        this.impressions = impressions;
        this.errors = errors;
        this.linear = linear;
        this.companion = companion;
        this.extension = extension;
    }

    /**
     * Starts a fresh parse with no parser or builder; only the recursive path passes both in.
     */
    public static VastAd2 parse(String xml) throws XmlPullParserException, IOException {
        return parseVast(xml, null, null);
    }

    private static VastAd2 parseVast(String xml, XmlPullParser parser, VastBuilder vast) throws XmlPullParserException, IOException {
        // A parser is created only for the outermost document, and wrapped documents reuse the
        // caller's. Namespace processing is off, so prefixed tag names are compared as raw text.
        if (parser == null) {
            parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        }
        // setInput discards any position left from an earlier document, so a reused parser starts
        // at the top of the new text.
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        // require throws unless the first tag is VAST, and this name check is case-sensitive,
        // unlike the equalsIgnoreCase checks on child tags.
        parser.require(XmlPullParser.START_TAG, null, "VAST");
        if (vast == null)
            vast = new VastBuilder();
        // Adds one version per document read, so a wrapper that leads to an inline ad leaves two
        // entries.
        vast.versions.add(XmlHelper.readAttr(parser, "version"));
        // Each Ad overwrites this value. So only the last Ad decides whether another document is
        // fetched: its VASTAdTagURI is followed, and if it has none, nothing is.
        String nextVast = null;
        // The loop stops at the first end tag at this level, which is the closing VAST tag as long
        // as each branch reads its element through to its end.
        while (XmlHelper.next(parser) != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equalsIgnoreCase("Error")) {
                vast.errors.add(XmlHelper.readString(parser, name));
            } else if (name.equalsIgnoreCase("Ad")) {
                vast.adIds.add(XmlHelper.readAttr(parser, "id"));
                // Steps to the Ad's first child, which parseWrapper requires to be a Wrapper or
                // InLine start tag.
                parser.nextTag();
                nextVast = vast.parseWrapper(parser);
                // Moves from the end of Wrapper or InLine to the end of Ad.
                parser.nextTag();
            } else {
                XmlHelper.skip(parser);
            }
        }

        // The tag text is the link of the wrapped VAST document, which is fetched and parsed.
        if (nextVast != null) {
            // Passes the same parser and builder, so the linked document's data is appended to
            // this one's. The inner call returns a full VastAd2 of its own, and that object is
            // dropped. This level then builds again from the same builder, so the inner call's
            // checks also run and can throw first.
            parseVast(AdRequester2.request(nextVast, null, null, false).body, parser, vast);
        }

        // The arrays are taken only after any recursion, so they cover the whole chain.
        final String[] versions = vast.versions.toArray(new String[vast.versions.size()]);
        final String[] adSystems = vast.adSystems.toArray(new String[vast.adSystems.size()]);
        final String[] adIds = vast.adIds.toArray(new String[vast.adIds.size()]);
        final String adTitle = vast.adTitle;
        final String adDescription = vast.adDescription;
        final String advertiser = vast.advertiser;
        final String[] impressions = vast.impressions.toArray(new String[vast.impressions.size()]);
        final String[] errors = vast.errors.toArray(new String[vast.errors.size()]);

        LinearCreative.LinearBuilder lb = vast.linear;

        // -1 stands for a value the XML did not give.
        int duration = -1;
        int skipoffset = -1;
        if (lb.duration != null) {
            duration = parseDuration(lb.duration);
        }
        if (lb.skipOffset != null) {
            // A percentage is taken of the duration, so 30000 ms and "25%" give 30000 * 25 / 100 =
            // 7500 ms; the int cast drops any fraction.
            if (lb.skipOffset.trim().endsWith("%")) {
                String percent = lb.skipOffset.trim();
                skipoffset = (int) (duration * Double.parseDouble(percent.substring(0, percent.length() - 1).trim()) / 100);
            } else {
                // A time value goes through parseDuration, so "00:00:05" gives 5000 ms.
                skipoffset = parseDuration(lb.skipOffset);
            }
        }

        MediaFile[] mediaFiles = lb.mediaFiles.toArray(new MediaFile[lb.mediaFiles.size()]);

        MediaFile2[] trackingEvents = lb.trackingEvents.toArray(new MediaFile2[lb.trackingEvents.size()]);

        final VideoClicks.VideoClicksBuilder vcb = lb.videoClicks;
        String clickThrough = vcb.clickThrough;
        String[] clickTrackings = vcb.clickTrackings.toArray(new String[vcb.clickTrackings.size()]);
        String[] customClicks = vcb.customClicks.toArray(new String[vcb.customClicks.size()]);

        // Empty click data becomes null, so that videoClicks below is built only when at least one
        // part is present.
        if (TextUtils.isEmpty(clickThrough)) {
            clickThrough = null;
        }
        if (clickTrackings != null && clickTrackings.length == 0) {
            clickTrackings = null;
        }
        if (customClicks != null && customClicks.length == 0) {
            customClicks = null;
        }

        VideoClicks videoClicks;
        // Null when there is no click-through link and both click lists are empty.
        if (clickThrough != null || clickTrackings != null || customClicks != null) {
            videoClicks = new VideoClicks(clickThrough, clickTrackings, customClicks);
        } else {
            videoClicks = null;
        }
        if (mediaFiles != null && mediaFiles.length == 0) {
            mediaFiles = null;
        }

        // Rejects a missing (-1), zero or 1 ms duration, and also an empty media list. In a
        // wrapper chain, both checks apply to the data of the whole chain.
        if (duration <= 1 || mediaFiles == null) {
            throw new IllegalStateException("Error parsing Linear tag: all companion ad info is empty");
        }

        // Sorts by MediaFile's natural order, so MediaFile has to be Comparable or this throws
        // ClassCastException.
        Arrays.sort(mediaFiles);

        LinearCreative linear = new LinearCreative(duration, skipoffset, mediaFiles, trackingEvents, videoClicks);

        VastAd.Builder cab = vast.companion;
        // The companion's lists from every document are copied out here even when no companion
        // ends up being built.
        Integer[] offsets = cab.trackingOffsets.toArray(new Integer[cab.trackingOffsets.size()]);
        String[] cctUrls = cab.trackingUrls.toArray(new String[cab.trackingUrls.size()]);
        MediaFile2[] cTrackingEvents = cab.mediaFiles.toArray(new MediaFile2[cab.mediaFiles.size()]);
        final VastAd companion;
        // A companion is built only when its static resource has a URL, or when the IFrameResource
        // or HTMLResource text is non-empty. That text is stored in clickThroughUrl and
        // clickTrackingUrl. AltText or tracking data alone give no companion.
        if ((cab.companion != null && !TextUtils.isEmpty(cab.companion.resourceUrl)) || !TextUtils.isEmpty(cab.clickThroughUrl) || !TextUtils.isEmpty(cab.clickTrackingUrl)) {
            companion = new VastAd(offsets, cab.width, cab.height, cab.companion, cab.clickThroughUrl, cab.clickTrackingUrl, cab.adParameters, cab.apiFramework, cctUrls, cTrackingEvents);
        } else {
            companion = null;
        }
        VastExtension extension = vast.extension;

        if (linear.mediaFiles == null) {
            throw new IllegalStateException("Empty video file information");
        }

        return new VastAd2(versions, adSystems, adIds, adTitle, adDescription, advertiser, impressions, errors, linear, companion, extension);
    }

    // Parses "HH:MM:SS[.mmm]" (or "HH:MM:SS:mmm") into milliseconds.
    private static int parseDuration(String duration) {
        // Splitting on a colon or a dot makes "00:00:30" three parts and "00:00:30.250" four.
        String[] durationSplit = duration.split("[:.]");
        if (durationSplit == null || durationSplit.length < 3 || durationSplit.length > 4) {
            // Fewer than three or more than four parts, as in "30" or "1:2:3.4.5", throw here; a
            // non-numeric part makes parseInt throw NumberFormatException.
            throw new IllegalStateException("Wrong number of arguments - expecting 3-4 numbers separated with ':'");
        }
        int hours = Integer.parseInt(durationSplit[0]);
        int minutes = Integer.parseInt(durationSplit[1]);
        int seconds = Integer.parseInt(durationSplit[2]);
        // Example: "01:02:03.500" gives ((1*60+2)*60+3)*1000+500 = 3723500. Int milliseconds
        // overflow past about 596 hours.
        int durationVal = ((hours * 60 + minutes) * 60 + seconds) * 1000;
        if (durationSplit.length > 3) {
            // The fourth part is added as a plain count, so ".250" adds 250 ms but ".5" adds only
            // 5.
            durationVal += Integer.parseInt(durationSplit[3]);
        }
        return durationVal;
    }

    @Override
    public Type getAdType() {
        return VastAd2.class;
    }

    public final boolean hasRewardedVideo() {
        // True only when a RewardedVideo extension was parsed and its flag is on.
        return extension != null && extension.rewardedVideoOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the protected constructor's reads.
        dest.writeStringArray(versions);
        dest.writeStringArray(adSystems);
        dest.writeStringArray(adIds);
        dest.writeString(adTitle);
        dest.writeString(adDescription);
        dest.writeString(advertiser);
        dest.writeStringArray(impressions);
        dest.writeStringArray(errors);
        dest.writeParcelable(linear, flags);
        dest.writeParcelable(companion, flags);
        dest.writeParcelable(extension, flags);
    }

    /**
     * One builder is shared by every document in a wrapper chain. List fields only grow, while
     * single-value fields are overwritten by whichever document sets them last.
     */
    public final static class VastBuilder {
        List<String> versions = new ArrayList<>();
        List<String> adSystems = new ArrayList<>();
        List<String> adIds = new ArrayList<>();
        String adTitle;
        String adDescription;
        String advertiser;
        List<String> impressions = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        LinearCreative.LinearBuilder linear = new LinearCreative.LinearBuilder();
        /**
         * Collects the companion read from CompanionAds; its width, height and resource fields
         * keep the last values read.
         */
        VastAd.Builder companion = new VastAd.Builder();
        /**
         * Stays null until a RewardedVideo extension is read, and a later one replaces it.
         */
        VastExtension extension;

        /**
         * Cursor must be on <Creatives>; it is left on </Creatives>. An empty element returns at
         * once. Every Creative is read in turn into the same builder. Each id is read and
         * discarded.
         */
        private void parseCreatives(XmlPullParser parser) throws IOException, XmlPullParserException {
            parser.require(XmlPullParser.START_TAG, null, "Creatives");
            // Moves to the first child, or to the closing tag when Creatives is empty.
            parser.nextTag();
            if (parser.getEventType() == XmlPullParser.END_TAG) {
                parser.require(XmlPullParser.END_TAG, null, "Creatives");
                return;
            }
            parser.require(XmlPullParser.START_TAG, null, "Creative");
            XmlHelper.readAttr(parser, "id");
            // The end of a Creative does not stop the loop; only the end of Creatives does.
            while (XmlHelper.next(parser) != XmlPullParser.END_TAG || parser.getName().equalsIgnoreCase("Creative")) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equalsIgnoreCase("Linear")) {
                    LinearCreative.LinearBuilder linear = this.linear;
                    parser.require(XmlPullParser.START_TAG, null, "Linear");
                    // Read for every Linear, so a later Linear's value replaces an earlier one.
                    linear.skipOffset = XmlHelper.readAttr(parser, "skipoffset");
                    while (XmlHelper.next(parser) != XmlPullParser.END_TAG) {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }
                        String linearTag = parser.getName();
                        if (linearTag.equalsIgnoreCase("Duration")) {
                            // Kept as raw text; parseVast converts it to milliseconds once the
                            // whole chain is read.
                            linear.duration = XmlHelper.readString(parser, linearTag);
                        } else if (linearTag.equalsIgnoreCase("TrackingEvents")) {
                            // Tracking events are appended, so those from every Linear and every
                            // wrapped document are kept together.
                            List<MediaFile2> trackingEvents = XmlHelper.readList(parser, "Tracking", MediaFile2.class);
                            if (trackingEvents != null) {
                                linear.trackingEvents.addAll(trackingEvents);
                            }
                        } else if (linearTag.equalsIgnoreCase("MediaFiles")) {
                            // Replaces the list instead of adding to it, so only the last
                            // MediaFiles element read across the chain is used.
                            linear.mediaFiles = XmlHelper.readList(parser, "MediaFile", MediaFile.class);
                        } else if (linearTag.equalsIgnoreCase("VideoClicks")) {
                            final VideoClicks.VideoClicksBuilder videoClicks = linear.videoClicks;
                            parser.require(XmlPullParser.START_TAG, null, "VideoClicks");
                            while (XmlHelper.next(parser) != XmlPullParser.END_TAG) {
                                if (parser.getEventType() != XmlPullParser.START_TAG) {
                                    continue;
                                }
                                String videoClicksTag = parser.getName();
                                if (videoClicksTag.equalsIgnoreCase("ClickThrough")) {
                                    // A later ClickThrough replaces an earlier one, while
                                    // ClickTracking and CustomClick links accumulate.
                                    videoClicks.clickThrough = XmlHelper.readString(parser, videoClicksTag);
                                } else if (videoClicksTag.equalsIgnoreCase("ClickTracking")) {
                                    videoClicks.clickTrackings.add(XmlHelper.readString(parser, videoClicksTag));
                                } else if (videoClicksTag.equalsIgnoreCase("CustomClick")) {
                                    videoClicks.customClicks.add(XmlHelper.readString(parser, videoClicksTag));
                                } else {
                                    XmlHelper.skip(parser);
                                }
                            }
                        } else {
                            XmlHelper.skip(parser);
                        }
                    }
                } else if (name.equalsIgnoreCase("CompanionAds")) {
                    // Steps to the first child, which must be a Companion. After that Companion
                    // closes, the next tag must close CompanionAds, so a second Companion makes
                    // require throw.
                    parser.nextTag();

                    VastAd.Builder c = this.companion;

                    parser.require(XmlPullParser.START_TAG, null, "Companion");
                    // The Companion's id attribute goes into trackingOffsets as an int.
                    c.trackingOffsets.add(XmlHelper.readIntAttr(parser, "id"));
                    // Width and height are overwritten by each Companion read.
                    c.width = XmlHelper.readIntAttr(parser, "width");
                    c.height = XmlHelper.readIntAttr(parser, "height");
                    while (XmlHelper.next(parser) != XmlPullParser.END_TAG) {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }
                        String companionTag = parser.getName();
                        if (companionTag.equalsIgnoreCase("CompanionClickTracking")) {
                            c.trackingUrls.add(XmlHelper.readString(parser, companionTag));
                        } else if (companionTag.equalsIgnoreCase("TrackingEvents")) {
                            List<MediaFile2> trackingEvents = XmlHelper.readList(parser, "Tracking", MediaFile2.class);
                            if (trackingEvents != null) {
                                c.mediaFiles.addAll(trackingEvents);
                            }
                        } else if (companionTag.equalsIgnoreCase("StaticResource")) {
                            // CompanionAd reads the StaticResource element from the parser itself;
                            // a later StaticResource replaces it.
                            c.companion = new VastAd.CompanionAd(parser);
                        } else if (companionTag.equalsIgnoreCase("IFrameResource")) {
                            // The text is stored under a different name for each element:
                            // IFrameResource in clickThroughUrl, HTMLResource in clickTrackingUrl,
                            // AltText in adParameters and CompanionClickThrough in apiFramework.
                            // When deciding whether to build a companion, parseVast checks only
                            // the first two of these, together with the static resource.
                            c.clickThroughUrl = XmlHelper.readString(parser, companionTag);
                        } else if (companionTag.equalsIgnoreCase("HTMLResource")) {
                            c.clickTrackingUrl = XmlHelper.readString(parser, companionTag);
                        } else if (companionTag.equalsIgnoreCase("AltText")) {
                            c.adParameters = XmlHelper.readString(parser, companionTag);
                        } else if (companionTag.equalsIgnoreCase("CompanionClickThrough")) {
                            c.apiFramework = XmlHelper.readString(parser, companionTag);
                        } else {
                            XmlHelper.skip(parser);
                        }
                    }
                    // The Companion loop ends on this Companion's closing tag, and require
                    // confirms it.
                    parser.require(XmlPullParser.END_TAG, null, "Companion");

                    parser.nextTag();
                    parser.require(XmlPullParser.END_TAG, null, "CompanionAds");
                } else if (name.equalsIgnoreCase("Creative")) {
                    XmlHelper.readAttr(parser, "id");
                } else {
                    XmlHelper.skip(parser);
                }
            }
            // Any end tag other than the closing Creatives that stopped the loop makes require
            // throw.
            parser.require(XmlPullParser.END_TAG, null, "Creatives");
        }


        /**
         * The cursor must be on Extensions, and every child must be an Extension or require
         * throws. Only an Extension whose name attribute is RewardedVideo, in any letter case, is
         * parsed; the others are skipped. The loop ends at the closing Extensions tag.
         */
        private void parseExtensions(XmlPullParser parser) throws IOException, XmlPullParserException {
            parser.require(XmlPullParser.START_TAG, null, "Extensions");
            while (XmlHelper.next(parser) != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                parser.getName();
                parser.require(XmlPullParser.START_TAG, null, "Extension");
                String extName = XmlHelper.readAttr(parser, "name");
                if ("RewardedVideo".equalsIgnoreCase(extName)) {
                    extension = VastExtension.parseExtension(parser);
                } else {
                    XmlHelper.skip(parser);
                }
            }
        }

        /**
         * Accepts only a Wrapper or InLine start tag, matched case-sensitively, and reads its
         * children into this builder until its closing tag. Returns the VASTAdTagURI text, or null
         * when there is none.
         */
        public String parseWrapper(XmlPullParser parser) throws XmlPullParserException, IOException {
            boolean isStartTag = XmlPullParser.START_TAG == parser.getEventType();
            boolean allowedWrapper = parser.getName() != null && (parser.getName().equals("Wrapper") || parser.getName().equals("InLine"));
            if (!isStartTag || !allowedWrapper) {
                throw new XmlPullParserException("expected START_TAG of 'Wrapper' or 'InLine'");
            }
            String nextVast = null;
            while (XmlHelper.next(parser) != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                // AdSystem, Error and Impression values are appended, while AdTitle, Description
                // and Advertiser replace earlier values.
                if (name.equalsIgnoreCase("AdSystem")) {
                    adSystems.add(XmlHelper.readString(parser, name));
                } else if (name.equalsIgnoreCase("AdTitle")) {
                    adTitle = XmlHelper.readString(parser, name);
                } else if (name.equalsIgnoreCase("Description")) {
                    adDescription = XmlHelper.readString(parser, name);
                } else if (name.equalsIgnoreCase("Advertiser")) {
                    advertiser = XmlHelper.readString(parser, name);
                } else if (name.equalsIgnoreCase("Error")) {
                    errors.add(XmlHelper.readString(parser, name));
                } else if (name.equalsIgnoreCase("Impression")) {
                    impressions.add(XmlHelper.readString(parser, name));
                } else if (name.equalsIgnoreCase("VASTAdTagURI")) {
                    // An empty link throws, and if several links appear, the last one is returned.
                    nextVast = XmlHelper.readString(parser, name);
                    if (TextUtils.isEmpty(nextVast)) {
                        throw new IllegalStateException("Empty " + name);
                    }
                } else if (name.equalsIgnoreCase("Creatives")) {
                    // Creatives and Extensions have their own readers, which leave the cursor on
                    // the element's closing tag.
                    parseCreatives(parser);
                } else if (name.equalsIgnoreCase("Extensions")) {
                    parseExtensions(parser);
                } else {
                    XmlHelper.skip(parser);
                }
            }
            return nextVast;
        }


    }
}
