package codes.soloware.couchpotato.client;

import java.net.NetworkInterface;
import java.util.Set;

/**
 * Something that returns a set of network interfaces.
 */
public interface NetworkInterfaceSource
{
	/**
	 * @return the network interfaces which have been attached to this source
	 */
	public abstract Set<NetworkInterface> getInterfaces();
}
