package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.free.R;

public class ServerListAdapter extends ArrayAdapter {

    public ServerListAdapter (Activity parent) {
        // The base adapter writes each item's toString into the description field of the
        // server_record layout.
        super (parent, R.layout.server_record, R.id.server_description_field);
    }

    @Override
    @SuppressWarnings ("cast")
    public View getView (int index, View reuse, ViewGroup owner) {
        View view = super.getView (index, reuse, owner);
        // Every item must be a ServerEntry, or the cast throws ClassCastException. The MAC field
        // is cleared when no MAC address is present, since a reused row may still show another.
        if (((ServerEntry) super.getItem (index)).getMacAddress () != null) {
            ((TextView) view.findViewById (
                    R.id.media_access_control_address_field
            )).setText (
                    ((ServerEntry) super.getItem (index)).getMacAddress ().toString ()
            );
        }
        else {
            ((TextView) view.findViewById (R.id.media_access_control_address_field)).setText ("");
        }

        return view;
    }
}
