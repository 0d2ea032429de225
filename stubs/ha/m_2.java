package ha;

/** Stand-in for the ad library's OnInitializationCompleteListener (obfuscated name). */
public interface m_2 {
    void a(h_2 initializationStatus);
}
