package codes.soloware.couchpotato.client.messages;

import java.io.Serializable;

/**
 * Rolls the server's scroll wheel one step down, or up.
 */
public class ScrollWheelRoll
	implements Serializable
{
	/**
	 * One message is one step. A longer scroll sends several, one per threshold crossed.
	 */
	private boolean down;

	/**
	 * For Kryo, which builds the message before it reads its fields.
	 */
	private ScrollWheelRoll()
	{
		super();
	}
	
	public ScrollWheelRoll(boolean down)
	{
		super();
		
		this.down=down;
	}
	
	@Override
	public String toString()
	{
		return "ScrollWheelRoll("+this.down+")";
	}
}
