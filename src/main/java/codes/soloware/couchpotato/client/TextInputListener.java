package codes.soloware.couchpotato.client;

/**
 * Interface definition for a callback to be invoked when user input is received
 * from an {@link InputDialogBuilder}.
 */
public interface TextInputListener {
    /**
     * Called with the entered text value.
     * @param value The entered text.
     */
    void onTextEntered (String value);
}
