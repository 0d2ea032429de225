package appstate;

import androidx.lifecycle.LifecycleObserver;

/** Stand-in for a library interface: an observer of the app process's lifecycle. */
public interface ForegroundListener extends LifecycleObserver {
}
