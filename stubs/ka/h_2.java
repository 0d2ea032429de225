package ka;

/** Stand-in for the location library's LocationCallback (obfuscated name). */
public abstract class h_2 {
    public void b(j_2 locationResult) {
    }
}
