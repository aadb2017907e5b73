/*
 * Mirrors a touch on a view as holding down a pressable: finger down presses it, and finger up or
 * cancel releases it. Each touch sends at most one message.
 */
package codes.soloware.couchpotato.client;

import android.view.MotionEvent;
import android.view.View;

import codes.soloware.couchpotato.client.messages.PressableStateChange;
import codes.soloware.couchpotato.client.messages.pressables.Pressable;

public class PressableTouchListener implements View.OnTouchListener
{
    private final MessageSink sink;
    private final Pressable pressable;

    public PressableTouchListener(final MessageSink sink,
                                  final Pressable pressable)
    {
        if (sink == null)
        {
            throw new NullPointerException("Given forwarding destination is null.");
        }

        if (pressable == null)
        {
            throw new NullPointerException("Given pressable to manipulate is null.");
        }

        this.sink = sink;
        this.pressable = pressable;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event)
    {
        // Returning true for ACTION_DOWN is what makes the view deliver the rest of the gesture,
        // including the UP that releases the pressable.
        boolean retVal = true;

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                sink.send(new PressableStateChange(pressable, true));
            }
            break;

            case MotionEvent.ACTION_UP:
            // Cancel releases too, so a gesture taken over by a parent view doesn't leave the
            // pressable held down at the receiver.
            case MotionEvent.ACTION_CANCEL:
            {
                sink.send(new PressableStateChange(pressable, false));
            }
            break;

            // Other actions, such as moves, send nothing.
            default:
            {
                // getAction is compared unmasked, so pointer actions of extra fingers, which carry
                // an index in the upper bits, also end up here.
                retVal = false;
            }
        }

        return retVal;
    }
}
