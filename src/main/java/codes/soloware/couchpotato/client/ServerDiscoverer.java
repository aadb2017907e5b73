package codes.soloware.couchpotato.client;

import com.esotericsoftware.kryonet.Client;

import codes.soloware.couchpotato.data.server.ServerDiscovery;
import codes.soloware.couchpotato.data.server.ServerSource;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;

/**
 * Finds CouchPotato servers which are active on the current LAN.
 */
public class ServerDiscoverer
	implements ServerDiscovery
{
	/**
	 * Used both as the UDP port for the discovery search and as the port recorded for each server
	 * found.
	 */
	private final int port;
	
	/**
	 * Creates a new server list source which uses the default CouchPotato interface port number.
	 */
	public ServerDiscoverer()
	{
		// Port 4198 is the default.
		this(4198);
	}
	
	/**
	 * Creates a new server list source which uses the given port number.
	 * @param port the port number making up part of the interface addresses of any located servers
	 * @throws IllegalArgumentException if the given port number is negative
	 */
	public ServerDiscoverer(int port)
	{
		super();
		
		if(port<0)
		{
			throw new IllegalArgumentException("Given port number is negative.");
		}
		else
		{
			this.port=port;
		}
	}
	
	@Override
	public ServerSource[] discoverServers()
	{
		List<ServerInfo> output=new LinkedList<ServerInfo>();
		
		// This blocks for up to 3000 ms waiting for UDP replies, on the calling thread. Each call
		// makes a new Client, whose selector is released once the search is over.
		Client client=new Client();
		for(InetAddress address:client.discoverHosts(this.port,3000))
		{
			// Found servers have no name or MAC yet; they carry only an address and port.
			output.add(new ServerInfo(address,this.port));
		}
		try
		{
			client.dispose();
		}
		catch(IOException ex)
		{
			// The servers found stand, even if the selector fails to close.
		}
		return output.toArray(new ServerSource[0]);
	}
}
