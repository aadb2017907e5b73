package codes.soloware.couchpotato.client;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.Set;

/**
 * Retrieves the IP address of the local device's WiFi interface.
 */
public class WifiInterfaceSource
	implements NetworkInterfaceSource
{
	/**
	 * Yields either an empty set or the single interface that holds the WiFi IP address.
	 */
	private static final Logger LOG=LoggerFactory.getLogger(WifiInterfaceSource.class);
	private final WifiManager wifiManager;
	
	/**
	 * Creates a new WifiInterfaceSource which uses the given manager to gather the device's current network interface.
	 * @param manager the WiFi manager
	 * @throws NullPointerException if the given WiFi manager is {@code null}
	 */
	public WifiInterfaceSource(WifiManager manager)
	{
		super();
		
		if(manager==null)
		{
			throw new NullPointerException("Given WiFi manager is null.");
		}
		else
		{
			this.wifiManager=manager;
			WifiInterfaceSource.LOG.info("Instantiated.");
		}
	}
	
	/**
	 * @return the local device's WiFi adapter address, or {@code null} if the device is not connected to WiFi
	 */
	private InetAddress getWifiAddress()
	{
		InetAddress output=null;
		WifiInfo connectionData=this.wifiManager.getConnectionInfo();
		
		if(connectionData==null)
		{
			WifiInterfaceSource.LOG.warn("Unable to access the WiFi connection data.");
		}
		else
		{
			int addressInt=connectionData.getIpAddress();
			
			// An address of 0 means the WiFi is not associated with a network.
			if(addressInt==0)
			{
				WifiInterfaceSource.LOG.warn("The WiFi interface is not currently connected to a network.");
			}
			else
			{
				try
				{
					// WifiInfo stores the first octet in the low byte. On a little-endian device,
					// reversing the bytes puts it first, as getByAddress expects.
					if(ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN))
					{
						addressInt=Integer.reverseBytes(addressInt);
					}
					// BigInteger.toByteArray may return fewer or more than 4 bytes, depending on
					// the leading bytes and the sign. getByAddress rejects any length other than 4
					// or 16, which ends up in the catch below.
					output=InetAddress.getByAddress(BigInteger.valueOf(addressInt).toByteArray());
				}
				catch(UnknownHostException ex)
				{
					WifiInterfaceSource.LOG.warn("The WiFi address integer is not a valid IP address.");
				}
			}
		}
		return output;
	}
	
	@Override
	public Set<NetworkInterface> getInterfaces()
	{
		// Returns an empty set, never null, on every failure path.
		Set<NetworkInterface> output=new HashSet<NetworkInterface>();
		
		try
		{
			InetAddress address=this.getWifiAddress();
			
			if(address==null)
			{
				output=new HashSet<NetworkInterface>();
			}
			else
			{
				WifiInterfaceSource.LOG.debug("The WiFi interface's IP address is {}.",address.getHostAddress());
				
				NetworkInterface outputInterface=NetworkInterface.getByInetAddress(address);
				
				if(outputInterface==null)
				{
					WifiInterfaceSource.LOG.warn("The WiFi IP address does not map to any network interface.");
					output=new HashSet<NetworkInterface>();
				}
				else
				{
					output.add(outputInterface);
				}
			}
		}
		catch(SocketException ex)
		{
			WifiInterfaceSource.LOG.info("Unable to access the system's network interfaces.",ex);
		}
		return output;
	}
}
