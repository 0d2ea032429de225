package ka;

/** Stand-in for the maps library's LatLng (obfuscated name), in degrees. */
public class g_2 {
    public final double latitude;
    public final double longitude;

    public g_2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The same point, as the camera builder takes it. */
    public g_2 a() {
        return this;
    }
}
