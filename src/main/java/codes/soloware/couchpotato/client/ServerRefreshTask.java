/*
 * Refreshes the server lists in the background. Every discovery source is queried off the main
 * thread, and results that describe the same server are merged into one entry. Back on the main
 * thread, entries with an address go to the active adapter and the rest to the registered one,
 * with a progress dialog covering the whole run. An AsyncTask runs only once, so createTask hands
 * out a fresh copy with the same setup.
 */
package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import codes.soloware.couchpotato.data.server.MacRecord;
import codes.soloware.couchpotato.data.server.ServerDiscovery;
import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.data.server.ServerSource;

public class ServerRefreshTask extends AsyncTask <Void, Void, List> implements AsyncTaskFactory {

    private final Activity activity;

    private final String waitMessage;
    private final ArrayAdapter activeServers;
    private final ArrayAdapter registeredServers;
    private final ServerDiscovery[] sources;
    private final ProgressDialog progressDialog;

    public ServerRefreshTask (
            Activity parent,
            String waitMessage,
            ArrayAdapter activeServers,
            ArrayAdapter registeredServers,
            ServerDiscovery... discoveries
    ) {
        if (parent == null) {
            throw new NullPointerException ("Given parent activity is null.");
        }
        if (waitMessage == null) {
            throw new NullPointerException ("Given wait message is null.");
        }
        if (activeServers == null) {
            throw new NullPointerException ("Given active server list is null.");
        }
        if (registeredServers == null) {
            throw new NullPointerException ("Given registered server list is null.");
        }

        this.activity = parent;
        this.waitMessage = waitMessage;
        this.activeServers = activeServers;
        this.registeredServers = registeredServers;
        // The sources are copied into a private array, so later changes to the caller's array
        // don't reach this task; a null source fails construction.
        sources = new ServerDiscovery[discoveries.length];
        for (int i = 0; i < discoveries.length; i++) {
            if (discoveries[i] == null) {
                throw new NullPointerException (
                        "One of the given source objects to refresh data from is null."
                );
            }
            sources[i] = discoveries[i];
        }

        progressDialog = new ProgressDialog (parent, 0);
        progressDialog.setMessage (waitMessage);
    }

    /**
     * Passes the copied sources back as the varargs array, so the new task copies them once more.
     */
    public ServerRefreshTask copy () {
        return new ServerRefreshTask (
                activity, waitMessage, activeServers, registeredServers, sources
        );
    }

    @SuppressWarnings ("unchecked")
    protected List fetchServers (Void... params) {
        List servers = new LinkedList ();

        for (ServerDiscovery source : sources) {
            // Each discovered server starts a record of its own, which then absorbs any earlier
            // entries it matches.
            for (ServerSource item : source.discoverServers ()) {
                MacRecord record = new MacRecord ();
                record.addSource (item);

                // Merge every already collected entry that describes the same server
                Iterator iterator = servers.iterator ();
                while (iterator.hasNext ()) {
                    ServerEntry entry = (ServerEntry) iterator.next ();
                    // toEntry is called on every test, after any entry added by an earlier match in
                    // this scan.
                    if (record.toEntry ().matches (entry)) {
                        // Example: with entries A and B already listed and a new item matching A,
                        // A is merged into the record and removed. B stays unless the enlarged
                        // record now matches it too.
                        record.addSource (entry);
                        iterator.remove ();
                    }
                }
                // The list ends up with one entry in place of the item and all the entries it
                // matched.
                servers.add (record.toEntry ());
            }
        }
        return servers;
    }

    @SuppressWarnings ("unchecked")
    protected void populateLists (List servers) {
        // Both adapters are emptied first, so a refresh replaces their contents rather than
        // appending to them.
        activeServers.clear ();
        registeredServers.clear ();

        for (Object item : servers) {
            ServerEntry server = (ServerEntry) item;
            if (server.getAddress () != null) {
                activeServers.add (server);
            }
            else {
                registeredServers.add (server);
            }
        }

        // Dismissed only after both lists are filled, so the dialog covers the whole refresh.
        progressDialog.dismiss ();
    }

    @Override
    public AsyncTask createTask () {
        return copy ();
    }

    @Override
    protected void onPreExecute () {
        // Runs on the main thread before doInBackground, so the dialog is visible during
        // discovery.
        progressDialog.show ();
    }

    @Override
    protected void onPostExecute (List results) {
        populateLists (results);
    }

    @Override
    protected List doInBackground (Void[] params) {
        return fetchServers (params);
    }
}
