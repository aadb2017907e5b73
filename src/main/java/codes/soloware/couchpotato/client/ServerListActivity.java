/*
 * Launch screen with two server lists that one ServerRefreshTask fills from a ServerDiscoverer and
 * a ServerDatabase. The task starts in onCreate, and the refresh menu item is given that same task
 * object. Clicking an active server opens RemoteControlActivity with the entry under its SERVER
 * extra. Clicking a registered server goes to a BroadcastTask over the Wi-Fi interface, which
 * reports its result as a toast. Long-pressing an active server offers a registration dialog.
 */
package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.free.R;

/**
 * The launcher: lists the running servers, which open the remote control, and the registered ones
 * that are not running, which a click wakes.
 */
public class ServerListActivity extends Activity
{
    /**
     * Kept in a field because onCreateContextMenu looks up the pressed entry in it.
     */
    private ServerListAdapter activeServers;
    /**
     * Kept in a field so that the options menu can hand the same task to its listener.
     */
    private ServerRefreshTask refreshTask;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_list);

        activeServers = new ServerListAdapter(this);
        final ServerListAdapter registeredServers = new ServerListAdapter(this);
        final ListView activeList = (ListView) findViewById(R.id.active_servers);
        final ListView registeredList = (ListView) findViewById(R.id.registered_servers);

        activeList.setAdapter(activeServers);
        activeList.setOnItemClickListener(
            new ActivityItemClickListener(this, RemoteControlActivity.class, RemoteControlActivity.SERVER));
        // Only the active list has a context menu, so menuInfo in onCreateContextMenu always comes
        // from it.
        registerForContextMenu(activeList);

        registeredList.setAdapter(registeredServers);
        registeredList.setOnItemClickListener(new BootServerItemClickListener(new BroadcastTask(
            new WifiInterfaceSource((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)),
            new ToastTask(this, R.string.boot_succeeded, R.string.boot_failed))));

        refreshTask = new ServerRefreshTask(this, getString(R.string.refresh_wait),
            activeServers, registeredServers, new ServerDiscoverer(), new ServerDatabase(this));
        // Runs as soon as the screen is created, so both lists fill without the user asking.
        refreshTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        menu.add(R.string.refresh).setOnMenuItemClickListener(new TaskMenuItemClickListener(refreshTask));

        return true;
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu,
                                    final View view,
                                    final ContextMenu.ContextMenuInfo menuInfo)
    {
        // The row position from the context menu info indexes the active adapter.
        final ServerEntry server =
            (ServerEntry) activeServers.getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);

        menu.add(R.string.register).setOnMenuItemClickListener(
            new DialogMenuItemClickListener(new RegistrationDialog(this, server)));
    }
}
