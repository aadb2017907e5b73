package codes.soloware.couchpotato.client.messages;

import java.io.Serializable;

/**
 * Moves the server's pointer by the given distances.
 */
public class MouseMovement
	implements Serializable
{
	/**
	 * Arrives already scaled. At the top sensitivity, a 50, 30 drag is sent as 500, 300.
	 */
	private float x;
	private float y;

	/**
	 * For Kryo, which builds the message before it reads its fields.
	 */
	private MouseMovement()
	{
		super();
	}
	
	public MouseMovement(float x, float y)
	{
		super();
		
		this.x=x;
		this.y=y;
	}
	
	@Override
	public String toString()
	{
		return "MouseMovement("+this.x+", "+this.y+")";
	}
}
