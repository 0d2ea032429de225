package ka;

/** Stand-in for a maps library overlay manager type (obfuscated name); the app only declares it. */
public class t_2 {
}
