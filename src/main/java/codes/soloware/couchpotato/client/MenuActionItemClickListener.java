/*
 * Lets a list act as a menu: clicking a row runs the menu action whose id matches the MenuItem
 * held in that row.
 */
package codes.soloware.couchpotato.client;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public class MenuActionItemClickListener implements AdapterView.OnItemClickListener
{
    private final Menu menu;

    public MenuActionItemClickListener(final Menu menu)
    {
        this.menu = menu;
    }

    @Override
    public void onItemClick(final AdapterView parent,
                            final View view,
                            final int row,
                            final long id)
    {
        // The row item must be a MenuItem. Flag 0 asks performIdentifierAction for its plain
        // behaviour.
        menu.performIdentifierAction(((MenuItem) parent.getItemAtPosition(row)).getItemId(), 0);
    }
}
