package codes.soloware.couchpotato.client.messages;

import java.io.Serializable;

/**
 * Changes the server's volume by a signed percentage.
 */
public class AdjustVolumeByPercentage
	implements Serializable
{
	/**
	 * Signed: positive raises the volume and negative lowers it. The volume-up key sends 5.
	 */
	private int percentage;

	/**
	 * For Kryo, which builds the message before it reads its fields.
	 */
	private AdjustVolumeByPercentage()
	{
		super();
	}
	
	public AdjustVolumeByPercentage(int percentage)
	{
		super();
		
		this.percentage=percentage;
	}
	
	@Override
	public String toString()
	{
		return "AdjustVolumeByPercentage("+this.percentage+")";
	}
}
