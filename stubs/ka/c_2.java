package ka;

/**
 * Stand-in for the maps library's camera position (obfuscated name): where the camera looks and at
 * which zoom.
 */
public class c_2 {
    public final g_2 target;
    public final float zoom;

    public c_2(g_2 target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Builder: c(zoom), b(target), a() builds. */
    public static class a_2 {
        g_2 target = new g_2(0, 0);
        float zoom;

        public a_2 c(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public a_2 b(g_2 target) {
            this.target = target;
            return this;
        }

        public c_2 a() {
            return new c_2(target, zoom);
        }
    }
}
