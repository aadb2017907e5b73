/*
 * Destination for the serializable messages that the listeners in this package produce.
 */
package codes.soloware.couchpotato.client;

import java.io.Serializable;

public interface MessageSink
{
    public abstract void send(final Serializable message);
}
