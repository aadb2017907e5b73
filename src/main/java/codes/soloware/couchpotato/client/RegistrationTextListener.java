/*
 * Turns the entered name into a registration request for the stored server and runs it through the
 * update executor.
 */
package codes.soloware.couchpotato.client;

import codes.soloware.couchpotato.data.server.MacRecord;
import codes.soloware.couchpotato.data.server.RegistrationRequest;
import codes.soloware.couchpotato.data.server.ServerSource;

class RegistrationTextListener implements TextInputListener {

    final RegistrationDialog dialog;
    final DatabaseUpdateTask executor;
    final ServerSource server;

    RegistrationTextListener (
            RegistrationDialog dialog,
            DatabaseUpdateTask executor,
            ServerSource server
    ) {
        this.dialog = dialog;
        this.executor = executor;
        this.server = server;
    }

    @Override
    public void onTextEntered (String name) {
        // A fresh record carries only the entered name, whether it is empty or not.
        MacRecord data = new MacRecord ();
        data.setName (name);
        // The chained task runs with a one-element update array, so each confirmation submits
        // exactly one registration.
        executor.chain ().execute (new DatabaseUpdate[] {
                new ServerRegistration (new RegistrationRequest (data, server))
        });
    }
}
