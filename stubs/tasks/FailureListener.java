package tasks;

/** Stand-in for the tasks library's OnFailureListener. */
public interface FailureListener {
    void onFetchFailure(Exception exception);
}
