package common;

import ixvadex.MapsRuler.R;

/** The layouts of CommonLibrary's dialogs. */
public final class LayoutRes {
    public static final int rateDialog = R.layout.dialog_rate;
    public static final int helpDialog = R.layout.dialog_help;
    public static final int infoDialog = R.layout.dialog_info;
}
