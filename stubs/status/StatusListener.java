package status;

/** Stand-in for a library callback that reports a status code. */
public interface StatusListener {
    void onStatusCode(int statusCode);
}
