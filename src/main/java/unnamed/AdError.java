/*
 * Lists the ways an ad request or display can fail, each constant pairing a fixed code from 1 to 8
 * with a readable message, and nests two empty checked exception types for load and show failures.
 */
package unnamed;

public enum AdError {
    NO_NETWORK(1, "No network connection"),
    NO_AD(2, "No ads available"),
    REQUEST_FAILED(3, "Request error"),
    NETWORK_FAILURE(4, "Network lost"),
    NOT_READY(5, "Ad was not loaded, nothing to display"),
    ALREADY_DISPLAYED(6, "Interstitial is already displayed"),
    INVALID_ZONE(7, "Is not a valid zone ID"),
    NOT_INITIALIZED(8, "SDK has not been initialized");


    private int code;
    private String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final class LoadException extends Exception {

    }

    public static final class ShowException extends Exception {

    }
}
