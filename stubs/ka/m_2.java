package ka;

import android.view.View;

/** Stand-in for the maps library's UI settings (obfuscated name). */
public class m_2 {
    private final View myLocationButton;

    m_2(View myLocationButton) {
        this.myLocationButton = myLocationButton;
    }

    /** The map's own zoom controls; the stand-in draws none. */
    public void a(boolean enabled) {
    }

    /** Shows or hides the map's my-location button. */
    public void b(boolean enabled) {
        myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
