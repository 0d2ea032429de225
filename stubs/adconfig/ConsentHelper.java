package adconfig;

import android.content.Context;

import ads.ConsentState;

/** Stand-in for the consent service (not rebuilt): no consent form, ads are not restricted. */
public class ConsentHelper {
    private static final ConsentHelper INSTANCE = new ConsentHelper();

    public static ConsentHelper getInstance(Context context) {
        return INSTANCE;
    }

    public ConsentState getState() {
        return new ConsentState(false);
    }
}
