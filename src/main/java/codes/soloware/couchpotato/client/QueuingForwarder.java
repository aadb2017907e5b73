/*
 * Messages sent while no target is set are kept in arrival order. connect sets the target and
 * flushes the kept messages to it, oldest first. After that, sends pass straight through until
 * clear unsets the target, after which messages queue again.
 */
package codes.soloware.couchpotato.client;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Forwards messages to a target, holding them in a queue while no target is connected.
 */
public class QueuingForwarder implements MessageSink
{
    private final Queue pending;
    private MessageSink target;

    public QueuingForwarder()
    {
        pending = new LinkedList();
        target = null;
    }

    public void clear()
    {
        // Only the target is dropped; nothing queued is lost, and later messages wait for the next
        // connect.
        target = null;
    }

    public void connect(final MessageSink target)
    {
        this.target = target;

        // The queue is drained before connect returns, so queued messages reach the target ahead
        // of any later send on the same thread.
        while (!pending.isEmpty())
        {
            this.target.send((Serializable) pending.remove());
        }
    }

    @Override
    public void send(final Serializable message)
    {
        if (target != null)
        {
            target.send(message);
        }
        else
        {
            pending.add(message);
        }
    }
}
