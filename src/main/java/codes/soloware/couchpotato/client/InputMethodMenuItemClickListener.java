/*
 * Toggles the soft keyboard from a menu item and gives keyboard focus to the view that should
 * receive the typing.
 */
package codes.soloware.couchpotato.client;

import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final InputMethodManager inputMethodManager;
    private final View receivingView;

    /**
     * Zero for both flags asks toggleSoftInput for its plain show and hide behaviour, with no
     * forced or implicit mode.
     */
    private final int showFlags = 0;
    private final int hideFlags = 0;

    public InputMethodMenuItemClickListener(final InputMethodManager inputMethodManager,
                                            final View receivingView)
    {
        if (inputMethodManager == null)
        {
            throw new NullPointerException("Given input method manager is null.");
        }

        if (receivingView == null)
        {
            throw new NullPointerException("Given receiving view is null.");
        }

        this.inputMethodManager = inputMethodManager;
        this.receivingView = receivingView;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item)
    {
        inputMethodManager.toggleSoftInput(showFlags, hideFlags);

        // In touch mode a view only takes focus if it is focusable in touch mode. This is set
        // before requestFocus so the request succeeds and typed keys reach the view.
        receivingView.setFocusableInTouchMode(true);
        receivingView.requestFocus();

        return true;
    }
}
