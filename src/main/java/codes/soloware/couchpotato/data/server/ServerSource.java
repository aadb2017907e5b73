package codes.soloware.couchpotato.data.server;

import java.net.InetAddress;

/**
 * Something that tells a server's name, address and MAC address; each may be null where unknown.
 */
public interface ServerSource
{
	/**
	 * Each getter may return null. MacRecord fills such gaps from later sources.
	 */
	public abstract String getName();
	
	public abstract InetAddress getAddress();
	
	public abstract MediaAccessControlAddress getMacAddress();
}
