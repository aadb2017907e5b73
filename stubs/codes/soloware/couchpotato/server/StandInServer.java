// Stand-in for the desktop server that the app controls (README).
package codes.soloware.couchpotato.server;

import codes.soloware.couchpotato.client.KryoRegistry;
import codes.soloware.couchpotato.client.messages.MediaAccessControlAddressRequest;
import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.FrameworkMessage;
import com.esotericsoftware.kryonet.Listener;
import com.esotericsoftware.kryonet.Server;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the desktop server that the app controls: a Kryonet server on TCP and UDP 4198
 * (UDP answers discovery) that prints each message it receives and answers a MAC address request
 * with the MAC address it was given. It moves no pointer and presses no key.
 */
public class StandInServer
	extends Listener
{
	public static final int PORT=4198;
	private final Server server=new Server();
	private final MediaAccessControlAddress macAddress;
	private final List<String> received=new CopyOnWriteArrayList<String>();
	
	public StandInServer(MediaAccessControlAddress macAddress)
	{
		super();
		
		this.macAddress=macAddress;
		KryoRegistry.registerMessageTypes(this.server.getKryo());
		this.server.addListener(this);
	}
	
	public void start() throws IOException
	{
		this.server.start();
		this.server.bind(PORT,PORT);
	}
	
	public void stop()
	{
		this.server.stop();
	}
	
	/**
	 * @return the text of each message received so far, in order
	 */
	public List<String> getReceived()
	{
		return this.received;
	}
	
	@Override
	public void received(Connection connection, Object message)
	{
		if(!(message instanceof FrameworkMessage))
		{
			System.out.println("Received "+message);
			this.received.add(message.toString());
			if(message instanceof MediaAccessControlAddressRequest)
			{
				connection.sendTCP(this.macAddress);
			}
		}
	}
	
	/**
	 * @param args the MAC address to answer requests with, as AA:BB:CC:DD:EE:FF
	 */
	public static void main(String[] args) throws IOException
	{
		new StandInServer(new MediaAccessControlAddress(args[0])).start();
		System.out.println("Listening on TCP and UDP port "+PORT+".");
	}
}
