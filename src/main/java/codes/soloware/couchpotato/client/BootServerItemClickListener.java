/*
 * Wakes the server in a clicked list row by running a broadcast task with a Wake-on-LAN packet
 * factory built from that entry's MAC address.
 */
package codes.soloware.couchpotato.client;

import android.view.View;
import android.widget.AdapterView;

import codes.soloware.couchpotato.data.server.ServerEntry;

public class BootServerItemClickListener implements AdapterView.OnItemClickListener
{
    private final BroadcastTask bootServerTask;

    public BootServerItemClickListener(final BroadcastTask bootServerTask)
    {
        if (bootServerTask == null)
        {
            throw new NullPointerException("Given boot server task is null.");
        }

        this.bootServerTask = bootServerTask;
    }

    @Override
    public void onItemClick(final AdapterView parent,
                            final View view,
                            final int row,
                            final long id)
    {
        // The adapter must hold ServerEntry items; any other row item fails this cast before
        // anything is sent.
        final ServerEntry target = (ServerEntry) parent.getItemAtPosition(row);

        // chain() is called anew on every click. The packet factory goes in as the only element of
        // the task's argument array.
        bootServerTask.chain().execute(
            new BroadcastPacketFactory[]{new WakeOnLanPacketFactory(target.getMacAddress())});
    }
}
