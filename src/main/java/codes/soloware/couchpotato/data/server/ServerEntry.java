package codes.soloware.couchpotato.data.server;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * What is known of one server; any of its values may be null.
 */
public class ServerEntry
	implements ServerSource, Serializable
{
	private final String name;
	private final InetAddress address;
	private final MediaAccessControlAddress macAddress;
	
	public ServerEntry(String name, InetAddress address, MediaAccessControlAddress macAddress)
	{
		super();
		
		this.name=name;
		this.address=address;
		this.macAddress=macAddress;
	}
	
	@Override
	public String getName()
	{
		return this.name;
	}
	
	@Override
	public InetAddress getAddress()
	{
		return this.address;
	}
	
	@Override
	public MediaAccessControlAddress getMacAddress()
	{
		return this.macAddress;
	}
	
	/**
	 * @return {@code true} if both entries have the same known MAC address or the same known IP address
	 */
	public boolean matches(ServerEntry other)
	{
		// A null on this side never matches, whatever other holds. other itself must not be null.
		return (this.macAddress!=null&&this.macAddress.equals(other.macAddress))
			||(this.address!=null&&this.address.equals(other.address));
	}
	
	/**
	 * @return the name, or the host address where the entry has no name
	 */
	@Override
	public String toString()
	{
		// An entry with neither a name nor an address throws NullPointerException here.
		return this.name!=null?this.name:this.address.getHostAddress();
	}
}
