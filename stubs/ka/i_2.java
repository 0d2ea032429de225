package ka;

/** Stand-in for the location library's LocationRequest (obfuscated name). */
public class i_2 {
    final long intervalMs;

    public i_2(int priority, long intervalMs, boolean waitForAccurate, long fastestIntervalMs, long maxWaitMs) {
        this.intervalMs = intervalMs;
    }
}
