/*
 * Keeps the ready callback from being missed when a() runs before the callback is set. If a()
 * comes first, startPending records it and setReadyCallback replays a() once the callback arrives.
 * Otherwise a() runs the callback directly.
 */
package codes.soloware.couchpotato.client;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RevMobSessionListener extends com.revmob.b
{
    private static final Logger LOG = LoggerFactory.getLogger(RevMobSessionListener.class);

    private Runnable readyCallback = null;
    private boolean startPending = false;

    public RevMobSessionListener()
    {
    }

    @Override
    public final synchronized void a()
    {
        if (readyCallback == null)
        {
            LOG.info("Session started, but the handler isn't ready yet.");

            startPending = true;
        }
        else
        {
            LOG.info("Session started successfully.");

            startPending = false;
            readyCallback.run();
        }
    }

    public synchronized void setReadyCallback(final Runnable readyCallback)
    {
        this.readyCallback = readyCallback;

        if (this.startPending)
        {
            // a() is called here while the same lock is held; Java monitors are reentrant, so this
            // does not block.
            a();
        }
    }

    @Override
    public void a(final String error)
    {
        // Only logs; any pending ready callback is left in place and never run.
        LOG.warn("Session failed to start. Reason: {}", error);
    }
}
