package unnamed;

/**
 * Callback invoked when an ad is clicked.
 */
public interface ClickListener {
    void onAdClicked();
}
