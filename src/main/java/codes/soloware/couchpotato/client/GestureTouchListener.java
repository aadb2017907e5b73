/*
 * Adapts a GestureDetector to a view's touch listener, so the touch events a view receives drive
 * the detector's gesture callbacks.
 */
package codes.soloware.couchpotato.client;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener
{
    private final GestureDetector detector;

    public GestureTouchListener(final GestureDetector detector)
    {
        if (detector == null)
        {
            throw new NullPointerException("Given gesture detector is null.");
        }

        this.detector = detector;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event)
    {
        // The detector's result tells the view whether the event was consumed.
        return detector.onTouchEvent(event);
    }
}
