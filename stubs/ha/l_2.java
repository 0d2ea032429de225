package ha;

import android.content.Context;

/** Stand-in for the ad library's MobileAds (obfuscated name): initialisation completes at once. */
public class l_2 {
    public static void a(Context context, m_2 listener) {
        listener.a(new h_2());
    }
}
