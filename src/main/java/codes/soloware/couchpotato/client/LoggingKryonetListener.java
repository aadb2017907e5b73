/*
 * Wraps a KryoNet listener and passes on every event, logging connects and disconnects at info
 * level before the wrapped listener sees them. Idle and received events pass through unlogged.
 * Both constructor arguments are required.
 */
package codes.soloware.couchpotato.client;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import org.slf4j.Logger;

public class LoggingKryonetListener extends Listener
{
    private final Logger logger;
    private final Listener delegate;

    public LoggingKryonetListener(final Logger logger, final Listener delegate)
    {
        if (logger == null)
        {
            throw new NullPointerException("Given logger is null.");
        }

        if (delegate == null)
        {
            throw new NullPointerException("Given base listener is null.");
        }

        this.logger = logger;
        this.delegate = delegate;
    }

    @Override
    public void connected(final Connection connection)
    {
        // The {} placeholder formats the connection through its toString, and the log line is
        // written before the wrapped listener runs.
        logger.info("{} established.", connection);

        delegate.connected(connection);
    }

    @Override
    public void disconnected(final Connection connection)
    {
        logger.info("{} terminated.", connection);

        delegate.disconnected(connection);
    }

    @Override
    public void idle(final Connection connection)
    {
        delegate.idle(connection);
    }

    @Override
    public void received(final Connection connection, final Object object)
    {
        delegate.received(connection, object);
    }
}
