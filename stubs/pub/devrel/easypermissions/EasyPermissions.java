package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the EasyPermissions library (its AAR needs androidx parts that are not served): hands
 * on to the platform's permission calls.
 */
public class EasyPermissions {
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the result reaches host.onRequestPermissionsResult. */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... permissions) {
        host.requestPermissions(permissions, requestCode);
    }
}
