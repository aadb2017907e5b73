package codes.soloware.couchpotato.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

/**
 * Encapsulates an {@link EditText} input field within an {@link AlertDialog}.
 */
public class InputDialogBuilder extends AlertDialog.Builder {

    /**
     * This is the parent activity below API 11. There super.getContext is not used, so the null
     * check is done here.
     */
    private final Context context;

    private CharSequence positiveButtonText;
    private TextInputListener inputListener;

    private DialogInterface.OnClickListener positiveClickListener;
    private View customView;

    /**
     * Creates a {@code InputDialogBuilder} for the given parent activity.
     * @param parent The managing activity of the dialog to be created.
     */
    @SuppressLint("NewApi")
    public InputDialogBuilder (Activity parent) {
        super (parent);

        // getContext on AlertDialog.Builder exists only from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            context = super.getContext ();
        }
        else {
            if (parent == null) {
                throw new NullPointerException ("Given parent activity is null.");
            }
            context = parent;
        }

        positiveButtonText = null;
        inputListener = null;

        positiveClickListener = null;
        customView = null;
    }

    /**
     * Sets the text for the positive button of the dialog to be created and
     * the listener to be informed about user-entered text input.
     * @param textId The resource ID of the text to be assigned to the resulting dialog's
     * positive button.
     * @param listener The text input listener to be notified upon user input.
     * @return This builder object.
     */
    public final InputDialogBuilder setTextInputPositiveButton (
            int textId,
            TextInputListener listener
    ) {
        // The text is resolved from the resource immediately, not at create time.
        positiveButtonText = context.getText (textId);
        inputListener = listener;
        return this;
    }

    @Override
    public final AlertDialog create () {
        // A text input field is added only when both the button text and the input listener are
        // set. Otherwise any custom view from setView is used.
        boolean hasTextInput = false;
        if (positiveButtonText != null) {
            if (inputListener != null) {
                EditText input = new EditText (context);
                // The input field takes the place of any custom view set through setView.
                super.setView (input);
                super.setPositiveButton (
                        positiveButtonText, new InputClickListener (input, inputListener)
                );
                hasTextInput = true;
            }
            else {
                // With a null listener the button only dismisses the dialog.
                super.setPositiveButton (positiveButtonText, positiveClickListener);
            }
        }
        if (!hasTextInput && customView != null) {
            super.setView (customView);
        }

        AlertDialog dialog = super.create ();
        // The parent builder's view and positive button are reset after building, so they do not
        // leak into a later create. This builder's own fields stay as they are. A second create
        // therefore rebuilds the same setup with a fresh EditText.
        super.setView (null);
        super.setPositiveButton (null, null);

        return dialog;
    }

    @Override
    public AlertDialog.Builder setPositiveButton (int textId, DialogInterface.OnClickListener listener) {
        positiveButtonText = context.getText (textId);
        positiveClickListener = listener;
        return this;
    }

    @Override
    public AlertDialog.Builder setPositiveButton (CharSequence text, DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveClickListener = listener;
        return this;
    }

    @Override
    public AlertDialog.Builder setView (View view) {
        // The view is stored and used in create only when no text input field is added.
        customView = view;
        return this;
    }

    @Override
    public AlertDialog show () {
        // This goes through create, so the text input field is included.
        AlertDialog dialog = create ();
        dialog.show ();
        return dialog;
    }
}
