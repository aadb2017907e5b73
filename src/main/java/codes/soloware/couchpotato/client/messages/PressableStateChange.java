package codes.soloware.couchpotato.client.messages;

import codes.soloware.couchpotato.client.messages.pressables.Pressable;

import java.io.Serializable;

/**
 * Presses or releases a key or mouse button on the server.
 */
public class PressableStateChange
	implements Serializable
{
	private Pressable pressable;
	private boolean pressed;

	/**
	 * For Kryo, which builds the message before it reads its fields.
	 */
	private PressableStateChange()
	{
		super();
	}
	
	public PressableStateChange(Pressable pressable, boolean pressed)
	{
		super();
		
		this.pressable=pressable;
		// True presses and false releases. Senders here follow each press with a release.
		this.pressed=pressed;
	}
	
	@Override
	public String toString()
	{
		// Tests compare this text, and it includes the pressable's own toString.
		return "PressableStateChange("+this.pressable+", "+this.pressed+")";
	}
}
