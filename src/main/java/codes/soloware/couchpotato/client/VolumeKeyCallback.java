/*
 * Wraps another key callback so that the volume keys act on the receiver through the sink instead.
 * Mute toggles mute, and the down and up keys send adjustments of -5 and +5 on each key-down.
 * Every other key, and every long-press or multiple event, goes to the base callback unchanged.
 */
package codes.soloware.couchpotato.client;

import android.view.KeyEvent;

import codes.soloware.couchpotato.client.messages.AdjustVolumeByPercentage;
import codes.soloware.couchpotato.client.messages.ToggleMute;

public class VolumeKeyCallback implements KeyEvent.Callback
{
    private final MessageSink sink;
    private final KeyEvent.Callback baseCallback;

    public VolumeKeyCallback(final MessageSink sink, final KeyEvent.Callback baseCallback)
    {
        if (sink == null)
        {
            throw new NullPointerException("Given forwarding destination is null.");
        }

        if (baseCallback == null)
        {
            throw new NullPointerException("Given base callback is null.");
        }

        this.sink = sink;
        this.baseCallback = baseCallback;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        final boolean retVal;

        // Holding a volume key repeats onKeyDown, so each repeat sends another adjustment. A first
        // press plus three repeats of volume up sends four messages, +20 in all.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_MUTE:
            {
                sink.send(new ToggleMute());
                retVal = true;
            }
            break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
            {
                sink.send(new AdjustVolumeByPercentage(-5));
                retVal = true;
            }
            break;

            case KeyEvent.KEYCODE_VOLUME_UP:
            {
                sink.send(new AdjustVolumeByPercentage(5));
                retVal = true;
            }
            break;

            default:
            {
                // Any other key gets whatever the base callback decides, including false, which
                // lets an outer fallback run.
                retVal = baseCallback.onKeyDown(keyCode, event);
            }
        }

        return retVal;
    }

    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event)
    {
        // Long-press events are passed through unchanged, even for the volume keys.
        return baseCallback.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(final int keyCode, final int repeatCount, KeyEvent event)
    {
        return baseCallback.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event)
    {
        final boolean retVal;

        switch (keyCode)
        {
            // The releases of the three volume keys are consumed too. This way the base callback
            // never sees the release of a key whose press was handled here.
            case KeyEvent.KEYCODE_VOLUME_MUTE:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
            {
                retVal = true;
            }
            break;

            default:
            {
                // Key-up events for all other keys get whatever the base callback decides,
                // matching onKeyDown.
                retVal = baseCallback.onKeyUp(keyCode, event);
            }
        }

        return retVal;
    }
}
