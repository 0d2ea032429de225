package common;

import ixvadex.MapsRuler.R;

/** The view ids of CommonLibrary's dialogs. */
public final class IdRes {
    public static final int rateButton = R.id.buttonRate;
}
