package codes.soloware.couchpotato.client.messages;

import java.net.InetAddress;
import java.io.Serializable;

/**
 * Asks the server for the MAC address of its interface that has the given address.
 */
public class MediaAccessControlAddressRequest
	implements Serializable
{
	/**
	 * Kept as text, since Kryo sends registered classes only.
	 */
	private String address;

	/**
	 * For Kryo, which builds the message before it reads its fields.
	 */
	private MediaAccessControlAddressRequest()
	{
		super();
	}
	
	public MediaAccessControlAddressRequest(InetAddress address)
	{
		super();
		
		// Kept as the literal text form, such as 10.99.0.1. A null address throws
		// NullPointerException here.
		this.address=address.getHostAddress();
	}
	
	@Override
	public String toString()
	{
		return "MediaAccessControlAddressRequest("+this.address+")";
	}
}
