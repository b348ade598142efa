/*
 * Requester with a null zone ID, which is replaced by the native test zone in test environments.
 */
package unnamed;

public class NativeRequester extends AdRequester {

    protected static final String typeTag = "sd";

    protected NativeRequester() {
        super(null);
    }
}
