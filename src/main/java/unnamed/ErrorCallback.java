/*
 * Lets a listener learn that an ad failed, with its AdError, or that it was dismissed.
 */
package unnamed;

public interface ErrorCallback {
    void onError(AdError error);
    
    void onDismissed();
}
