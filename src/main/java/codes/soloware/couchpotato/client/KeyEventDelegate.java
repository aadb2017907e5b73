package codes.soloware.couchpotato.client;

import android.view.KeyEvent;

/**
 * Routes the activity's key events to a replaceable callback; with none set, every key event
 * reports unhandled.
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
        return (callback == null) ? false : callback.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event)
    {
        return (callback == null) ? false : callback.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(final int keyCode, final int repeatCount, final KeyEvent event)
    {
        return (callback == null) ? false : callback.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event)
    {
        return (callback == null) ? false : callback.onKeyUp(keyCode, event);
    }
}
