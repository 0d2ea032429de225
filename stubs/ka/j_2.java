package ka;

import android.location.Location;

import java.util.List;

/** Stand-in for the location library's LocationResult (obfuscated name). */
public class j_2 {
    private final List<Location> locations;

    public j_2(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> a() {
        return locations;
    }
}
