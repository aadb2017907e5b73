/*
 * Starts the platform speech recognizer for free-form speech when a menu item is clicked. The
 * recognized text comes back to the activity's onActivityResult under the given request code. If
 * no app handles the recognition intent, a short toast with the configured message is shown
 * instead, and the click still counts as handled.
 */
package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.widget.Toast;

public class SpeechRecognitionMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final Activity activity;
    private final int requestCode;
    private final String unsupportedMessage;

    public SpeechRecognitionMenuItemClickListener(final Activity activity,
                                                  final int requestCode,
                                                  final int unsupportedMessageResource)
    {
        // The message resource is resolved at construction, so the text is fixed even if the
        // configuration changes later.
        this(activity, requestCode, activity.getString(unsupportedMessageResource));
    }

    public SpeechRecognitionMenuItemClickListener(final Activity activity,
                                                  final int requestCode,
                                                  final String unsupportedMessage)
    {
        if (activity == null)
        {
            throw new NullPointerException("Given parent activity is null.");
        }

        if (unsupportedMessage == null)
        {
            throw new NullPointerException("Given option-not-supported error message is null.");
        }

        this.activity = activity;
        this.requestCode = requestCode;
        this.unsupportedMessage = unsupportedMessage;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item)
    {
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form language model suits dictated text rather than short search phrases.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        try
        {
            // startActivityForResult throws ActivityNotFoundException at once when no installed
            // app answers the intent, so the catch below covers devices without a recognizer.
            activity.startActivityForResult(intent, requestCode);
        }
        catch (final ActivityNotFoundException notFoundException)
        {
            Toast.makeText(activity, unsupportedMessage, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
