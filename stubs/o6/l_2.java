package o6;

import android.app.Activity;

/**
 * Stand-in for the tasks library's Task (obfuscated name). The stand-ins only hand out completed
 * tasks, so listeners are called at once.
 */
public class l_2<T> {
    private final boolean successful;
    private final T result;

    private l_2(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public static <T> l_2<T> completed(T result) {
        return new l_2<>(true, result);
    }

    /** Whether the task succeeded. */
    public boolean q() {
        return successful;
    }

    /** The result. */
    public T m() {
        return result;
    }

    /** Adds a completion listener. */
    public l_2<T> b(Activity activity, f_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** Adds a success listener. */
    public l_2<T> g(Activity activity, h_2<? super T> listener) {
        if (successful) {
            listener.a(result);
        }
        return this;
    }
}
