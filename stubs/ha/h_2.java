package ha;

/** Stand-in for the ad library's InitializationStatus (obfuscated name). */
public class h_2 {
}
