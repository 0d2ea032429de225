package common;

/** The icons of CommonLibrary's dialogs. */
public final class IconRes {
    public static final int rateIcon = android.R.drawable.btn_star_big_on;
}
