/*
 * Combines two sources: the name comes from the given record, and the address and MAC address come
 * from the wrapped source. Each getter reads its source again on every call, so later changes to
 * the record still show.
 */
package codes.soloware.couchpotato.data.server;

import java.net.InetAddress;

/**
 * A server under the name that the record gives it.
 */
public class RegistrationRequest
	implements ServerSource
{
	private final MacRecord data;
	private final ServerSource server;
	
	public RegistrationRequest(MacRecord data, ServerSource server)
	{
		super();
		
		this.data=data;
		this.server=server;
	}
	
	@Override
	public String getName()
	{
		return this.data.getName();
	}
	
	@Override
	public InetAddress getAddress()
	{
		return this.server.getAddress();
	}
	
	@Override
	public MediaAccessControlAddress getMacAddress()
	{
		return this.server.getMacAddress();
	}
}
