package ads;

/** Stand-in for the ad library's full-screen content callback. */
public interface ScreenContentListener {
    void onDismissed();

    void onShowFailed(adcore.ShowError error);

    void onShown();
}
