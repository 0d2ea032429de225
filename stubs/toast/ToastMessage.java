/*
 * Wraps Android toasts; each one is made with Toast.LENGTH_LONG, whatever style is passed.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the styled-toast library: a plain android.widget.Toast. */
public class ToastMessage {
    private final Toast toast;

    private ToastMessage(Toast toast) {
        this.toast = toast;
    }

    public static ToastMessage make(Context context, CharSequence text, ToastStyle style) {
        return new ToastMessage(Toast.makeText(context, text, Toast.LENGTH_LONG));
    }

    public static ToastMessage make(Context context, int textRes, ToastStyle style) {
        return make(context, context.getString(textRes), style);
    }

    public void show() {
        toast.show();
    }
}
