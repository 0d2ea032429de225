package helpers;

/** Whether this build shows ads. */
public final class AdConfig {
    private static final boolean ADS_DISABLED = false;

    public static boolean isAdsDisabled() {
        return ADS_DISABLED;
    }
}
