/*
 * Callback pair through which an ad request reports either the loaded ad or an AdError.
 */
package unnamed;

public interface AdLoadListener {

    <T extends AdContent> void onAdLoaded(T ad);

    void onAdError(AdError adError);
}
