package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for the tasks library's OnSuccessListener, under the name its callers use. */
public interface SuccessListener extends OnSuccessListener<Object> {
}
