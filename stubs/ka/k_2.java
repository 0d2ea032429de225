package ka;

import android.content.Context;

/** Stand-in for the location library's LocationServices (obfuscated name). */
public class k_2 {
    public static f_2 a(Context context) {
        return new f_2(context);
    }
}
