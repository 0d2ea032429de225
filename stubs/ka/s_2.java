package ka;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a maps library overlay shape (obfuscated name): a polyline, or a polygon when
 * closed. It only keeps its points.
 */
public class s_2 {
    private List<LatLng> points;
    public final boolean closed;

    public s_2(List<LatLng> points, boolean closed) {
        this.points = new ArrayList<>(points);
        this.closed = closed;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }
}
