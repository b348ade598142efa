/*
 * Zone requester whose own class makes AdRequester choose the video test zone.
 */
package unnamed;

public final class VideoRequester extends ZoneRequester {


}
