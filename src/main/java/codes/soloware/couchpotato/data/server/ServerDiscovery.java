package codes.soloware.couchpotato.data.server;

/**
 * Somewhere servers can be found.
 */
public interface ServerDiscovery
{
	/**
	 * Each found server is a source whose values may be null.
	 */
	public abstract ServerSource[] discoverServers();
}
