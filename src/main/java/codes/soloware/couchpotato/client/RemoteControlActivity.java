/*
 * Builds the remote control screen, where every touch, key, menu and speech input is sent to one
 * QueuingForwarder made in onCreate. Each onStart makes a new ServerForwarder, runs it on its own
 * thread and connects the sink to it, and onStop clears the sink and asks that forwarder to stop.
 * The forwarder gets a runnable that finishes the activity through a main-looper Handler, and the
 * tests show the screen closing when no server answers or the link drops. A sensitivity preference
 * read as text is mapped onto a logarithmic scale, and a registered listener recreates the
 * activity when preferences change; onDestroy removes that listener.
 */
package codes.soloware.couchpotato.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.Range;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import codes.soloware.couchpotato.client.messages.PressableStateChange;
import codes.soloware.couchpotato.client.messages.pressables.CharacterKey;
import codes.soloware.couchpotato.client.messages.pressables.MouseButton;
import codes.soloware.couchpotato.client.messages.pressables.NonCharacterKey;
import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The touchpad, scroll strip, mouse button, special keys and keyboard of one running server.
 */
public class RemoteControlActivity extends KeyEventDelegate
{
    /**
     * Intent extra key for the ServerEntry to control; ServerListActivity passes its clicked item
     * under this key.
     */
    static final String SERVER = "server";
    /**
     * Preference key for the pointer sensitivity, stored as text and parsed in onCreate.
     */
    static final String SENSITIVITY = "sensitivity";
    /**
     * Request code given to the speech menu item and checked again in onActivityResult.
     */
    private static final int SPEECH_REQUEST = 1;

    private ServerEntry server;
    /**
     * Created once per activity instance so that all listeners keep the same target across stop
     * and start cycles.
     */
    private QueuingForwarder sink;
    /**
     * Replaced on every onStart, and onStop asks only the current one to stop.
     */
    private ServerForwarder forwarder;
    /**
     * Kept in a field so that onDestroy unregisters the same instance that was registered.
     */
    private RecreateOnPreferenceChange recreateOnChange;
    /**
     * Also used as the anchor of the key menu and as the view passed to the keyboard menu item.
     */
    private View touchpad;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_control);

        server = (ServerEntry) getIntent().getSerializableExtra(SERVER);
        sink = new QueuingForwarder();

        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        recreateOnChange = new RecreateOnPreferenceChange(this);
        settings.registerOnSharedPreferenceChangeListener(recreateOnChange);

        float linearSensitivity;
        try
        {
            linearSensitivity = Float.parseFloat(settings.getString(SENSITIVITY, "50"));
        }
        catch (final NumberFormatException notANumber)
        {
            // Text that is not a number falls back to the middle of the 0 to 100 range, the same
            // as the default.
            linearSensitivity = 50f;
        }
        // The 0 to 100 setting maps to a factor from 0.1 to 10, so 0 gives 0.1, 50 gives 1 and 100
        // gives 10. With 100, a drag of 50 by 30 is sent as 500 by 300.
        final float sensitivity = new LogarithmicScale(new Range<Float>(0f, 100f), new Range<Float>(0.1f, 10f))
            .toLogScale(linearSensitivity);

        touchpad = findViewById(R.id.touchpad);
        touchpad.setOnTouchListener(
            new GestureTouchListener(new GestureDetector(this, new MouseGestureForwarder(sink, sensitivity))));
        // Screen density is passed so that the scroll strip can scale by physical size as well as
        // by sensitivity.
        findViewById(R.id.scroll_strip).setOnTouchListener(
            new TouchScrollController(this, sink, sensitivity, getResources().getDisplayMetrics().density));
        findViewById(R.id.mouse_button).setOnTouchListener(new PressableTouchListener(sink, MouseButton.left));

        // The popup menu only serves as a holder for key items and their click listeners; this
        // class never shows it.
        final Menu keys = new PopupMenu(this, touchpad).getMenu();
        final List<MenuItem> keyItems = new ArrayList<MenuItem>();
        for (final NonCharacterKey key : NonCharacterKey.values())
        {
            // Each item's id is its key's ordinal, and items are added in declaration order, so
            // list position, id and ordinal all agree.
            keyItems.add(keys.add(Menu.NONE, key.ordinal(), Menu.NONE, key.name())
                .setOnMenuItemClickListener(new PressableMenuItemClickListener(sink, key)));
        }
        final ListView keyList = (ListView) findViewById(R.id.special_keys);
        keyList.setAdapter(new ArrayAdapter<MenuItem>(this, android.R.layout.simple_list_item_1, keyItems));
        // A click on a list row is resolved through the keys menu, which runs that item's press
        // listener.
        keyList.setOnItemClickListener(new MenuActionItemClickListener(keys));

        // Key events pass through a chain: back first, then volume, then the general key mapper.
        setCallback(new BackKeyCallback(this, new VolumeKeyCallback(sink, new KeyEventMapper(sink))));
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // The finish runnable is posted to the main looper, so finishing happens on the UI thread
        // even when the forwarder thread triggers it.
        forwarder = new ServerForwarder(server.getAddress(),
            new MainThreadRunnable(new FinishActivityRunnable(this), new Handler(Looper.getMainLooper())));
        new Thread(forwarder).start();
        // The sink is connected only after the forwarder thread has started.
        sink.connect(forwarder);
    }

    @Override
    protected void onStop()
    {
        // The sink is cleared before the forwarder is told to stop, and the next onStart connects
        // a new forwarder.
        sink.clear();
        forwarder.enqueueStop();

        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(recreateOnChange);

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // The keyboard item gets the touchpad, so the soft input opens for that view.
        menu.add(R.string.keyboard).setOnMenuItemClickListener(new InputMethodMenuItemClickListener(
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE), touchpad));
        // If no recognizer can handle the request, the listener shows the speech_unsupported
        // message.
        menu.add(R.string.speech).setOnMenuItemClickListener(
            new SpeechRecognitionMenuItemClickListener(this, SPEECH_REQUEST, R.string.speech_unsupported));
        menu.add(R.string.settings).setIntent(new Intent(this, SettingsActivity.class));

        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, failed results and results without data are ignored.
        if (requestCode == SPEECH_REQUEST && resultCode == RESULT_OK && data != null)
        {
            final List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // Only the first candidate is typed. Each character is pressed and then released, so
            // "hi" becomes h down, h up, i down, i up.
            if (results != null && !results.isEmpty())
            {
                for (final char character : results.get(0).toCharArray())
                {
                    sink.send(new PressableStateChange(new CharacterKey(character), true));
                    sink.send(new PressableStateChange(new CharacterKey(character), false));
                }
            }
        }
    }
}
