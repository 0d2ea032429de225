package common;

import ixvadex.MapsRuler.R;

/** The string resources of CommonLibrary's mail and dialogs. */
public final class StringRes {
    public static final int appName = R.string.app_name;
    public static final int rateTitle = R.string.rate_title;
    public static final int rateCancel = R.string.cancel;
    public static final int helpTitle = R.string.help_title;
    public static final int infoTitle = R.string.info_title;
}
