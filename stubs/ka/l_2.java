package ka;

import android.view.View;

/**
 * Stand-in for the maps library's map (obfuscated name). Nothing is rendered: the map keeps its
 * camera, and its projection works out screen points from the camera and the size of its view.
 * Camera moves and animations take effect at once.
 */
public class l_2 {
    final View view;
    protected c_2 camera = new c_2(new ka.g_2(0, 0), 2);
    final m_2 uiSettings;

    public l_2(View view, View myLocationButton) {
        this.view = view;
        this.uiSettings = new m_2(myLocationButton);
    }

    /** Moves the camera. */
    public void l(e_2 update) {
        camera = update.applyTo(camera);
    }

    /** Animates the camera. */
    public void d(e_2 update) {
        l(update);
    }

    /** Animates the camera over durationMs, then reports the end to the callback. */
    public void e(e_2 update, int durationMs, g_2 callback) {
        l(update);
        if (callback != null) {
            callback.a();
        }
    }

    /** The projection of the current camera. */
    public o_2 j() {
        return new o_2(camera, view.getWidth(), view.getHeight());
    }

    /** The UI settings. */
    public m_2 k() {
        return uiSettings;
    }

    /** Camera animation callback. */
    public interface g_2 {
        void a();

        void onCancel();
    }

    /** Map click listener. */
    public interface h_2 {
        void g(ka.g_2 latLng);
    }

    /** Marker click listener. */
    public interface i_2 {
        boolean c(n_2 marker);
    }

    /** Marker drag listener: b on start, d while dragging, e at the end. */
    public interface j_2 {
        void b(n_2 marker);

        void d(n_2 marker);

        void e(n_2 marker);
    }
}
