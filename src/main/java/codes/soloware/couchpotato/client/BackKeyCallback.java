package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Sets the terminating activity on a base {@link KeyEvent.Callback},
 * while technically acting as a full, delegating subclass by intercepting and
 * processing occurring {@link KeyEvent}s.
 */
public class BackKeyCallback implements KeyEvent.Callback {

    /**
     * Back is handled here and every other key goes to the base callback.
     */
    private final Activity activity;
    private final KeyEvent.Callback baseCallback;

    /**
     * Creates an decorated key-event callback that closes the given activity
     * on back-key press events.
     * @param activity Activity to be finished when an upcoming back-key
     * press event occurs.
     * @param baseCallback The decorated, delegate callback being invoked if no
     * back-key-press event occurs.
     * @throws NullPointerException On the activity or the base callback argument
     * being {@code null}.
     */
    public BackKeyCallback (Activity activity, KeyEvent.Callback baseCallback) {
        if (activity == null) {
            throw new NullPointerException ("Given finish target is null.");
        }
        if (baseCallback == null) {
            throw new NullPointerException ("Given base callback is null.");
        }

        this.activity = activity;
        this.baseCallback = baseCallback;
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        // A back press is consumed without reaching the base callback. The activity finishes on
        // key up, not on key down.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : baseCallback.onKeyDown (keyCode, event);
    }

    @Override
    public boolean onKeyLongPress (int keyCode, KeyEvent event) {
        // Long presses and repeats are always delegated, including those of the back key.
        return baseCallback.onKeyLongPress (keyCode, event);
    }

    @Override
    public boolean onKeyMultiple (int keyCode, int repeatCount, KeyEvent event) {
        return baseCallback.onKeyMultiple (keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyUp (int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The base callback never sees the back key.
            activity.finish ();
            return true;
        }
        return baseCallback.onKeyUp (keyCode, event);
    }
}
