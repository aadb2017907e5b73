package codes.soloware.couchpotato.client.messages;

import java.io.Serializable;

/**
 * Mutes the server's sound, or unmutes it.
 */
public class ToggleMute
	implements Serializable
{
	/**
	 * Has no fields, so every instance asks for the same toggle.
	 */
	public ToggleMute()
	{
		super();
	}
	
	@Override
	public String toString()
	{
		return "ToggleMute()";
	}
}
