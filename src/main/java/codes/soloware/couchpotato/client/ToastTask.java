/*
 * Chainable background task whose boolean result picks a toast: true shows the success message
 * briefly, and false shows the failure message for longer.
 */
package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.widget.Toast;

public class ToastTask extends ChainableTask <Object, Void, Boolean> {

    private final Activity activity;
    private final String successMessage;
    private final String failureMessage;

    public ToastTask (Activity parent, int successId, int failureId) {
        // Resource ids are resolved here, so a null parent fails on getString before the explicit
        // null check.
        this (parent, parent.getString (successId), parent.getString (failureId));
    }

    public ToastTask (Activity parent, String successMessage, String failureMessage) {
        if (parent == null) {
            throw new NullPointerException ("Given parent activity is null.");
        }

        activity = parent;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
    }

    public ToastTask (ToastTask toast) {
        // Copies the activity and both messages, so a new task can run with the same setup.
        this (toast.activity, toast.successMessage, toast.failureMessage);
    }

    private void showToast (String message, int length) {
        // A null message shows no toast, so either outcome can stay silent.
        if (message != null) {
            Toast.makeText (activity, message, length).show ();
        }
    }

    protected Boolean checkInBackground (Object... params) {
        // Without an override the task always reports failure.
        return false;
    }

    protected final void showResult (Boolean result) {
        if (result.booleanValue ()) {
            showToast (successMessage, Toast.LENGTH_SHORT);
        }
        else {
            showToast (failureMessage, Toast.LENGTH_LONG);
        }
    }

    @Override
    protected Boolean doInBackground (Object[] params) {
        return checkInBackground (params);
    }

    @Override
    protected void onPostExecute (Boolean result) {
        showResult (result);
    }
}
