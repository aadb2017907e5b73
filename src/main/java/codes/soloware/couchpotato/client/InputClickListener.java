/*
 * Dialog button listener that, when clicked, reads the text field's current contents and hands
 * them as a string to the text listener. Both are required at construction, so the click path
 * needs no null checks.
 */
package codes.soloware.couchpotato.client;

import android.content.DialogInterface;
import android.widget.EditText;

class InputClickListener implements DialogInterface.OnClickListener {

    private final EditText input;
    private final TextInputListener listener;

    public InputClickListener (EditText input, TextInputListener listener) {
        if (input == null) {
            throw new NullPointerException ("Given text input field is null.");
        }
        if (listener == null) {
            throw new NullPointerException ("Given listener for entered text strings is null.");
        }

        this.input = input;
        this.listener = listener;
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        listener.onTextEntered (input.getText ().toString ());
    }
}
