/*
 * Activity base whose four key handlers each offer the key to the current callback first. They
 * fall back to the default Activity handling when the callback is null or returns false.
 * setCallback can swap the callback at any time, and null restores plain activity behaviour.
 */
package codes.soloware.couchpotato.client;

import android.view.KeyEvent;

/**
 * Routes the activity's key events to a replaceable callback; a key event that no callback
 * handles gets the activity's default handling.
 */
public abstract class KeyEventDelegate extends android.app.Activity
{
    private KeyEvent.Callback callback = null;

    public void setCallback(final KeyEvent.Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        // Short-circuit evaluation keeps the default handling from running once the callback
        // consumes the key. A callback returning true for a key-down means super.onKeyDown is
        // never called for that event.
        return (callback != null && callback.onKeyDown(keyCode, event))
            || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event)
    {
        return (callback != null && callback.onKeyLongPress(keyCode, event))
            || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(final int keyCode, final int repeatCount, final KeyEvent event)
    {
        return (callback != null && callback.onKeyMultiple(keyCode, repeatCount, event))
            || super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event)
    {
        return (callback != null && callback.onKeyUp(keyCode, event))
            || super.onKeyUp(keyCode, event);
    }
}
