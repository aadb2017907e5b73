package codes.soloware.couchpotato.client;

import android.os.Handler;

/**
 * Simplifies posting messages to the UI main thread.
 */
public class MainThreadRunnable implements Runnable {

    private final Runnable message;
    private final Handler handler;

    /**
     * Creates a {@code Runnable} that posts the given message to the
     * given message handler when being executed.
     * @param message Message to be posted to the main thread when executed.
     * @param dispatcher Dispatcher of the message to be posted.
     * @throws NullPointerException On any of the arguments being {@code null}.
     */
    public MainThreadRunnable (Runnable message, Handler dispatcher) {
        if (message == null) {
            throw new NullPointerException ("Given message is null.");
        }
        if (dispatcher == null) {
            throw new NullPointerException ("Given message destination is null.");
        }

        this.message = message;
        handler = dispatcher;
    }

    @Override
    public void run () {
        // The message runs later on the handler's thread, not inside this call. A false return
        // from post is ignored.
        handler.post (message);
    }
}
