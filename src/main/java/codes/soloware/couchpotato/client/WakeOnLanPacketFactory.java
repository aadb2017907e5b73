package codes.soloware.couchpotato.client;

import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * Creates wake-on-LAN magic packets.
 */
public class WakeOnLanPacketFactory
	implements BroadcastPacketFactory
{
	private static final Logger LOG=LoggerFactory.getLogger(WakeOnLanPacketFactory.class);
	private final MediaAccessControlAddress macAddress;
	
	/**
	 * Creates a new packet factory which will build magic packets to send to the given MAC address.
	 * @param macAddress the MAC address of the machine to send packets to
	 * @throws NullPointerException if the given MAC address is {@code null}
	 */
	public WakeOnLanPacketFactory(MediaAccessControlAddress macAddress)
	{
		super();
		
		if(macAddress==null)
		{
			throw new NullPointerException("Given destination MAC address is null.");
		}
		else
		{
			this.macAddress=macAddress;
			WakeOnLanPacketFactory.LOG.debug("Instantiated. Will send wake-on-LAN packets to {}.",macAddress);
		}
	}
	
	@Override
	public DatagramPacket createPacket(InetAddress recipient)
	{
		// The payload starts with 6 bytes of 0xFF.
		int headerLength=6;
		byte[] macBytes=this.macAddress.toByteArray();
		// The header is followed by the MAC repeated 16 times. For a 6-byte MAC that is 6 + 96 =
		// 102 bytes.
		byte[] payload=new byte[headerLength+macBytes.length*16];
		int i;
		
		for(i=0;i<headerLength;i++)
		{
			payload[i]=(byte)0xFF;
		}
		for(;i<payload.length;i++)
		{
			// Because the header length equals the MAC length, i % length starts again at the
			// MAC's first byte.
			payload[i]=macBytes[i%macBytes.length];
		}
		// The packet goes to UDP port 9.
		return new DatagramPacket(payload,payload.length,recipient,9);
	}
}
