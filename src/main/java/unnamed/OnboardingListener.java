package unnamed;

/** What CatalogLoader reports: the home key (onTriggered) and the recent-apps key (onReleased). */
public interface OnboardingListener {
    void onTriggered();

    void onReleased();
}
