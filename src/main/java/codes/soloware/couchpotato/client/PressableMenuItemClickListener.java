/*
 * Sends a full press and release of one fixed pressable each time a menu item is clicked, so the
 * menu entry acts like tapping that key or button.
 */
package codes.soloware.couchpotato.client;

import android.view.MenuItem;

import codes.soloware.couchpotato.client.messages.PressableStateChange;
import codes.soloware.couchpotato.client.messages.pressables.Pressable;

public class PressableMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MessageSink sink;
    private final Pressable pressable;

    public PressableMenuItemClickListener(final MessageSink sink, final Pressable pressable)
    {
        if (sink == null)
        {
            throw new NullPointerException("Given forwarding destination is null.");
        }

        if (pressable == null)
        {
            throw new NullPointerException("Given pressable to implement is null.");
        }

        this.sink = sink;
        this.pressable = pressable;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item)
    {
        // Both messages go out back to back with no hold time, so the receiver sees an instant
        // tap.
        sink.send(new PressableStateChange(pressable, true));
        sink.send(new PressableStateChange(pressable, false));

        return true;
    }
}
