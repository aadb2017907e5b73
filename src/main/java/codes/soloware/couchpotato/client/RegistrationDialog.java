/*
 * Text input dialog that asks for a name and, on confirmation, registers the given server through
 * a database update task whose outcome is shown as a toast.
 */
package codes.soloware.couchpotato.client;

import android.app.Activity;

import codes.soloware.couchpotato.data.server.ServerSource;
import codes.soloware.couchpotato.free.R;

public class RegistrationDialog extends InputDialogBuilder {

    RegistrationDialog (
            Activity parent,
            ServerSource server
    ) {
        super (parent);

        ServerDatabase database = new ServerDatabase (parent);
        ToastTask notification = new ToastTask (
                parent, R.string.registration_succeeded, R.string.registration_failed
        );
        // One executor is built per dialog and is shared by every confirmation through its
        // listener.
        DatabaseUpdateTask executor =
                new DatabaseUpdateTask (database, notification);

        super.setTitle (R.string.name_request);
        super.setNegativeButton (android.R.string.cancel, null);
        super.setTextInputPositiveButton (
                android.R.string.ok,
                new RegistrationTextListener (this, executor, server)
        );
    }
}
