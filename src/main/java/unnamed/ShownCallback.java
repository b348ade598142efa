/*
 * Receives a single notice, carrying no data, that an ad was shown.
 */
package unnamed;

public interface ShownCallback {
    void onShown();
}
