/*
 * Gesture listener base whose onDown returns true, so the detector goes on to report later
 * gestures.
 */
package codes.soloware.couchpotato.client;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureListenerBase extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown (MotionEvent event) {
        return true;
    }
}
