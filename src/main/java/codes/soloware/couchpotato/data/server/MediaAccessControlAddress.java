package codes.soloware.couchpotato.data.server;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A hardware address of 6 bytes, or of 8 for EUI-64, written as AA:BB:CC:DD:EE:FF.
 */
public class MediaAccessControlAddress
	implements Serializable
{
	private byte[] bytes;
	
	/**
	 * For Kryo, which builds the address before it reads its bytes.
	 */
	private MediaAccessControlAddress()
	{
		super();
	}
	
	/**
	 * @param bytes the address's 6 or 8 bytes
	 * @throws IllegalArgumentException if the given address is neither 6 nor 8 bytes long
	 */
	public MediaAccessControlAddress(byte[] bytes)
	{
		super();
		
		if(bytes==null||(bytes.length!=6&&bytes.length!=8))
		{
			throw new IllegalArgumentException("Given MAC address is not 6 or 8 bytes long.");
		}
		else
		{
			// Copied, so later writes to the caller's array leave this address unchanged.
			this.bytes=bytes.clone();
		}
	}
	
	/**
	 * @param text the address as hexadecimal byte pairs separated by colons
	 * @throws IllegalArgumentException if the given text is not such an address
	 */
	public MediaAccessControlAddress(String text)
	{
		this(MediaAccessControlAddress.parse(text));
	}
	
	private static byte[] parse(String text)
	{
		// Limit -1 keeps trailing empty parts, so "AA:BB:" fails instead of silently dropping one.
		// The constructor then checks for 6 or 8 pairs. A null text throws NullPointerException.
		String[] pairs=text.split(":",-1);
		byte[] output=new byte[pairs.length];
		
		for(int i=0;i<pairs.length;i++)
		{
			if(!pairs[i].matches("[0-9A-Fa-f]{2}"))
			{
				throw new IllegalArgumentException("Given MAC address \""+text+"\" is malformed.");
			}
			// Pairs above 7F wrap to negative bytes, so "FF" becomes -1. toString masks with 0xFF
			// to print FF again.
			output[i]=(byte)Integer.parseInt(pairs[i],16);
		}
		return output;
	}
	
	public byte[] toByteArray()
	{
		// Copied, so callers cannot change the stored bytes.
		return this.bytes.clone();
	}
	
	@Override
	public boolean equals(Object other)
	{
		return other instanceof MediaAccessControlAddress&&Arrays.equals(this.bytes,((MediaAccessControlAddress)other).bytes);
	}
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.bytes);
	}
	
	@Override
	public String toString()
	{
		StringBuilder output=new StringBuilder();
		
		for(byte part:this.bytes)
		{
			if(output.length()>0)
			{
				output.append(':');
			}
			output.append(String.format("%02X",part&0xFF));
		}
		return output.toString();
	}
}
