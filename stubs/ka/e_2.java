package ka;

/**
 * Stand-in for the maps library's camera update (obfuscated name): a new target (null keeps it), a
 * new zoom (NaN keeps it) and a zoom step.
 */
public class e_2 {
    final g_2 target;
    final float zoom;
    final float zoomBy;

    e_2(g_2 target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    c_2 applyTo(c_2 camera) {
        float newZoom = (Float.isNaN(zoom) ? camera.zoom : zoom) + zoomBy;
        return new c_2(target == null ? camera.target : target, Math.max(0, Math.min(21, newZoom)));
    }
}
