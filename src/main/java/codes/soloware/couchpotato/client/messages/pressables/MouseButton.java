package codes.soloware.couchpotato.client.messages.pressables;

/**
 * The mouse's buttons.
 */
public enum MouseButton
	implements Pressable
{
	/**
	 * Constant names appear in message text that tests compare.
	 */
	left
}
