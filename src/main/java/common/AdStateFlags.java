package common;

import ixvadex.MapsRuler.R;

/** The view ids of CommonLibrary's dialogs. */
public final class AdStateFlags {
    public static final int rateButton = R.id.buttonRate;
}
