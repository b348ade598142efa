/*
 * Receives an AdResponse through a single callback method.
 */
package unnamed;

public interface ResultCallback {
    void onResult(AdResponse adResponse);
}
