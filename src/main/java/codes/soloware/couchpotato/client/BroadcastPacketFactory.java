package codes.soloware.couchpotato.client;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * An object which can create a packet intended to be sent to the given destination.
 */
public interface BroadcastPacketFactory
{
	/**
	 * @param recipient the destination of the packet
	 * @return the newly created packet
	 */
	public abstract DatagramPacket createPacket(InetAddress recipient);
}
