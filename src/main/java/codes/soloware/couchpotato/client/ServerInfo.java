package codes.soloware.couchpotato.client;

import codes.soloware.couchpotato.data.server.MacRecord;
import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;
import codes.soloware.couchpotato.data.server.ServerSource;

import com.esotericsoftware.kryonet.Client;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Retrieves various data about CouchPotato servers.
 */
public class ServerInfo
	implements ServerSource
{
	/**
	 * Looks up a server's details over a short-lived connection. Only getMacAddress actually
	 * queries the server.
	 */
	private static final Logger LOG=LoggerFactory.getLogger(ServerInfo.class);
	private final InetAddress address;
	private final int port;
	
	/**
	 * Creates a new server data provider which collects the data of a CouchPotato server located at the given network address, served at the
	 * default port number.
	 * @param address the IP address of the server to connect to
	 * @throws NullPointerException if the given address is {@code null}
	 */
	public ServerInfo(InetAddress address)
	{
		this(address,4198);
	}
	
	/**
	 * Creates a new server data provider which collects the data of a CouchPotato server located at the given network address.
	 * @param address the IP address of the server to connect to
	 * @param port the port number which the server's socket I/O stream is located on
	 * @throws NullPointerException if the given address is {@code null}
	 * @throws IllegalArgumentException if the given port number is negative
	 */
	public ServerInfo(InetAddress address, int port)
	{
		super();
		
		if(address==null)
		{
			throw new NullPointerException("Given server address is null.");
		}
		else if(port<0)
		{
			throw new IllegalArgumentException("Given port number is negative.");
		}
		else
		{
			this.address=address;
			this.port=port;
			if(ServerInfo.LOG.isDebugEnabled())
			{
				ServerInfo.LOG.debug("Instantiated. Will collect data about the server running at "+address.getHostAddress()+" on port "+port+'.');
			}
		}
	}
	
	@Override
	public String getName()
	{
		// Always returns null, because this source supplies no name.
		return null;
	}
	
	@Override
	public InetAddress getAddress()
	{
		return this.address;
	}
	
	@Override
	public MediaAccessControlAddress getMacAddress()
	{
		// The listener fills in this record from the client's update thread, and this method reads
		// it after the join.
		MacRecord info=new MacRecord();
		Client client=new Client();
		
		client.setName("Connection to "+this.address.getHostAddress());
		client.addListener(new LoggingKryonetListener(ServerInfo.LOG,new MacAddressListener(ServerInfo.LOG,info)));
		KryoRegistry.registerMessageTypes(client.getKryo());
		try
		{
			// The client runs its update loop on its own thread. The listener stops that loop when
			// a reply arrives, which ends the join early.
			Thread thread=new Thread(client);
			
			thread.start();
			client.connect(5000,this.address,this.port,this.port);
			// Waits at most 5 s. A connection still open after that means no reply arrived.
			thread.join(5000);
			if(client.isConnected())
			{
				ServerInfo.LOG.warn("Query of {} timed out.",this.address.getHostAddress());
			}
			if(info.getMacAddress()!=null)
			{
				ServerInfo.LOG.info("{} has MAC address {}.",this.address.getHostAddress(),info.getMacAddress());
			}
		}
		catch(IOException ex)
		{
			ServerInfo.LOG.debug("Unable to connect to {}.",this.address.getHostAddress(),ex);
		}
		catch(InterruptedException ex)
		{
			ServerInfo.LOG.info("Thread interrupted by another object.",ex);
		}
		finally
		{
			client.close();
			client.stop();
		}
		// Returns null after a timeout, a failed connection, an invalid reply or an interrupt.
		return info.getMacAddress();
	}
}
