package codes.soloware.couchpotato.client;

import android.app.Activity;

/**
 * Used to close an activity from the main thread.
 */
public class FinishActivityRunnable implements Runnable {

    private final Activity activity;

    /**
     * Creates an object that terminates the given activity upon execution.
     * @param activity Activity to be finished when this runnable is executed.
     * @throws NullPointerException If the given activity is {@code null}.
     */
    public FinishActivityRunnable (Activity activity) {
        if (activity == null) {
            throw new NullPointerException ("Given finish target is null.");
        }
        this.activity = activity;
    }

    @Override
    public void run () {
        // Must run on the main thread. Pair it with MainThreadRunnable or a Handler when calling
        // from elsewhere.
        activity.finish ();
    }
}
