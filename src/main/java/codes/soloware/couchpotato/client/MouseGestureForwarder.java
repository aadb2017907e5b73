/*
 * Turns touch gestures into mouse messages for a sink. A confirmed single tap sends one left
 * click, a double tap sends two, and a drag sends a relative movement scaled by a stored, negated
 * sensitivity. Every gesture method here returns true to mark the gesture as consumed.
 */
package codes.soloware.couchpotato.client;

import android.view.MotionEvent;

import codes.soloware.couchpotato.client.messages.MouseMovement;
import codes.soloware.couchpotato.client.messages.PressableStateChange;
import codes.soloware.couchpotato.client.messages.pressables.MouseButton;

public class MouseGestureForwarder extends GestureListenerBase
{
    private final MessageSink sink;
    private final float sensitivity;

    public MouseGestureForwarder(final MessageSink sink,
                                 final float sensitivity)
    {
        if (sink == null)
        {
            throw new NullPointerException("Given forwarding destination is null.");
        }

        this.sink = sink;
        // Negated because scroll distances point opposite to the finger's movement.
        this.sensitivity = -1.0f * sensitivity;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent event)
    {
        // Each click is a press followed by a release. Two clicks go out back to back because
        // GestureDetector raises onSingleTapConfirmed only for taps not followed by a second one,
        // so neither tap of a double tap is sent elsewhere.
        sink.send(new PressableStateChange(MouseButton.left, true));
        sink.send(new PressableStateChange(MouseButton.left, false));

        sink.send(new PressableStateChange(MouseButton.left, true));
        sink.send(new PressableStateChange(MouseButton.left, false));

        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent original,
                            final MotionEvent current,
                            final float distanceX,
                            final float distanceY)
    {
        // The scroll distance is the previous position minus the current one. With sensitivity 2,
        // stored as -2, a finger moving 10 px right gives distanceX -10 and a movement of +20, so
        // the pointer follows the finger.
        sink.send(new MouseMovement(sensitivity * distanceX, sensitivity * distanceY));

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event)
    {
        sink.send(new PressableStateChange(MouseButton.left, true));
        sink.send(new PressableStateChange(MouseButton.left, false));

        return true;
    }
}
