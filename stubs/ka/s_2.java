package ka;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a maps library overlay shape (obfuscated name): a polyline, or a polygon when
 * closed. It only keeps its points.
 */
public class s_2 {
    private List<g_2> points;
    public final boolean closed;

    public s_2(List<g_2> points, boolean closed) {
        this.points = new ArrayList<>(points);
        this.closed = closed;
    }

    public List<g_2> getPoints() {
        return points;
    }

    public void setPoints(List<g_2> points) {
        this.points = new ArrayList<>(points);
    }
}
