/*
 * Asks the connected server for its MAC address as soon as the link is up and stores a copy of the
 * reply in the given record. Once the reply arrives, it stops the client's endpoint, which ends
 * the exchange; messages of any other type are ignored.
 */
package codes.soloware.couchpotato.client;

import codes.soloware.couchpotato.client.messages.MediaAccessControlAddressRequest;
import codes.soloware.couchpotato.data.server.MacRecord;
import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import org.slf4j.Logger;

/**
 * Listens for and stores MAC address data for the CouchPotato server the client is connected to.
 */
class MacAddressListener
	extends Listener
{
	private final Logger logger;
	private final MacRecord record;
	
	public MacAddressListener(Logger logger, MacRecord recipient)
	{
		super();
		
		if(logger==null)
		{
			throw new NullPointerException("Given error logger is null.");
		}
		else if(recipient==null)
		{
			throw new NullPointerException("Given receiving record is null.");
		}
		else
		{
			this.logger=logger;
			this.record=recipient;
		}
	}
	
	@Override
	public void connected(Connection connection)
	{
		// The request carries the server's own address as this client sees it on the TCP link.
		connection.sendTCP(new MediaAccessControlAddressRequest(connection.getRemoteAddressTCP().getAddress()));
	}
	
	@Override
	public void received(Connection connection, Object body)
	{
		if(body instanceof MediaAccessControlAddress)
		{
			try
			{
				// If rebuilding the address from its bytes throws IllegalArgumentException, the
				// record is left without an address and only a warning is logged.
				this.record.setMacAddress(new MediaAccessControlAddress(((MediaAccessControlAddress)body).toByteArray()));
			}
			catch(IllegalArgumentException ex)
			{
				this.logger.warn("Received an invalid MAC address from the server.");
			}
			// This runs whether or not the address was valid, so a single reply always ends the
			// query.
			connection.getEndPoint().stop();
		}
	}
}
