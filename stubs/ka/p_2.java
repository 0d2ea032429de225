package ka;

/** Stand-in for the maps library's OnMapReadyCallback (obfuscated name). */
public interface p_2 {
    void h(l_2 map);
}
