/*
 * Feeds each touch event through a GestureDetector, which calls the scroll listener's gesture
 * methods, and then directly to the listener's onTouch so its per-gesture state resets when the
 * finger lifts or the touch is cancelled.
 */
package codes.soloware.couchpotato.client;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TouchScrollController implements View.OnTouchListener
{
    private final ScrollWheelTouchListener scroller;
    private final GestureDetector detector;

    public TouchScrollController(final Context context,
                                 final MessageSink sink,
                                 final float sensitivity,
                                 final float scale)
    {
        // The wheel threshold shrinks as the scale grows: scale 1 gives 25 px of drag per wheel
        // step, and scale 2 gives 12.5 px. A negative scale makes the threshold negative, so the
        // listener rejects it.
        scroller = new ScrollWheelTouchListener(sink, sensitivity, 25f / scale);
        detector = new GestureDetector(context, scroller);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event)
    {
        final boolean retVal = detector.onTouchEvent(event);

        // Its return value is ignored; the detector's result alone decides whether the view
        // consumes the event.
        scroller.onTouch(view, event);

        return retVal;
    }
}
