/*
 * Makes a touch area act as a scroll wheel. Vertical drag distance accumulates, and each full
 * threshold sends one wheel step. Dragging past the view's left edge switches the rest of the
 * gesture to pointer movement through MouseGestureForwarder. TouchScrollController feeds it scroll
 * callbacks through a gesture detector and raw events through onTouch, which ends the gesture's
 * mode and drops leftover distance.
 */
package codes.soloware.couchpotato.client;

import android.view.MotionEvent;
import android.view.View;

import codes.soloware.couchpotato.client.messages.ScrollWheelRoll;

class ScrollWheelTouchListener extends MouseGestureForwarder implements View.OnTouchListener
{
    private final MessageSink sink;

    private final float threshold;
    private boolean mouseMode;
    private float wheelAccumulator;

    public ScrollWheelTouchListener(final MessageSink sink,
                                    final float sensitivity,
                                    final float threshold)
    {
        super(sink, sensitivity);

        if (sink == null)
        {
            throw new NullPointerException("Given forwarding destination is null.");
        }

        // A threshold of zero or below could never be used up by the loops in onScroll, so they
        // would never end; such values are rejected.
        if (threshold < 0)
        {
            throw new IllegalArgumentException("Given scroll threshold is negative.");
        }
        else if (threshold == 0)
        {
            throw new IllegalArgumentException("Given scroll threshold is zero.");
        }

        this.sink = sink;

        this.threshold = threshold;
        mouseMode = false;
        wheelAccumulator = 0;
    }

    @Override
    public boolean onScroll(final MotionEvent original,
                            final MotionEvent current,
                            final float distanceX,
                            final float distanceY)
    {
        boolean retVal = true;

        // Dragging past the left edge switches this gesture to mouse movement until it ends.
        if (current.getX() < 0f)
        {
            mouseMode = true;
        }

        if (mouseMode)
        {
            retVal = super.onScroll(original, current, distanceX, distanceY);
        }
        else
        {
            // distanceY is positive when the finger moves up. With threshold 10, drags of 6 and
            // then 7 give 13, which sends one roll with true and leaves 3 for the next scroll.
            wheelAccumulator += distanceY;

            // The comparison is strict, so a total exactly equal to the threshold waits for more
            // distance before it rolls.
            while (wheelAccumulator > threshold)
            {
                wheelAccumulator -= threshold;
                sink.send(new ScrollWheelRoll(true));
            }

            // A downward drag rolls the other way, for example -25 with threshold 10 sends two
            // false rolls and leaves -5.
            while (wheelAccumulator < -1f * threshold)
            {
                wheelAccumulator += threshold;
                sink.send(new ScrollWheelRoll(false));
            }
        }

        return retVal;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event)
    {
        // Finger lift or cancel ends the gesture: mouse mode and any partial wheel distance are
        // dropped.
        if (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            mouseMode = false;
            wheelAccumulator = 0;
        }

        // Always returns false. TouchScrollController ignores this result and uses the detector's.
        return false;
    }
}
