package codes.soloware.couchpotato.data.server;

import java.net.InetAddress;

/**
 * Collects a server's values from one or more sources and builds its entry.
 */
public class MacRecord
{
	private String name;
	private InetAddress address;
	private MediaAccessControlAddress macAddress;
	
	public String getName()
	{
		return this.name;
	}
	
	public void setName(String name)
	{
		this.name=name;
	}
	
	public MediaAccessControlAddress getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(MediaAccessControlAddress macAddress)
	{
		this.macAddress=macAddress;
	}
	
	/**
	 * Takes each value that this record still lacks from the given source. A getter is called only
	 * for a missing value, since a source may have to ask the server for it.
	 */
	public void addSource(ServerSource source)
	{
		// The first source to give a non-null value wins, and later sources never overwrite it.
		if(this.name==null)
		{
			this.name=source.getName();
		}
		if(this.address==null)
		{
			this.address=source.getAddress();
		}
		if(this.macAddress==null)
		{
			this.macAddress=source.getMacAddress();
		}
	}
	
	/**
	 * Values still missing after every source stay null in the entry.
	 */
	public ServerEntry toEntry()
	{
		return new ServerEntry(this.name,this.address,this.macAddress);
	}
}
