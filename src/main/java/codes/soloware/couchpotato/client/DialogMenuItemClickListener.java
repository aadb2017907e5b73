/*
 * Opens a dialog from a shared builder each time the menu item is clicked.
 */
package codes.soloware.couchpotato.client;

import android.app.AlertDialog;
import android.view.MenuItem;

public class DialogMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final AlertDialog.Builder dialogBuilder;

    public DialogMenuItemClickListener(final AlertDialog.Builder dialogBuilder)
    {
        if (dialogBuilder == null)
        {
            throw new NullPointerException("Given dialog builder is null.");
        }

        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item)
    {
        // A new dialog is created on every click, so one builder serves any number of clicks.
        // Returning true marks the click as consumed.
        dialogBuilder.create().show();

        return true;
    }
}
