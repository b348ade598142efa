/*
 * Requester with a null zone ID: it works only in test environments, and elsewhere its requests
 * fail with INVALID_ZONE.
 */
package unnamed;

public class ZoneRequester extends AdRequester {

    protected ZoneRequester() {
        super(null);
    }
}
