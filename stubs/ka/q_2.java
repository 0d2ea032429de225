package ka;

/** Stand-in for a maps library overlay helper type (obfuscated name); the app only declares it. */
public class q_2 {
}
