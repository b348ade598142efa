package unnamed;

/**
 * Reward of a rewarded video ad, as VastExtension.toRewardInfo hands it to a ResultCallback.
 */
public final class AdResponse {
    public final String currency;
    public final int amount;
    public final String imageUrl;

    public AdResponse(String currency, int amount, String imageUrl) {
        this.currency = currency;
        this.amount = amount;
        this.imageUrl = imageUrl;
    }
}
