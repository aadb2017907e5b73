package codes.soloware.couchpotato.client.messages.pressables;

import java.io.Serializable;

/**
 * A key or button that the server can press and release.
 */
public interface Pressable
	extends Serializable
{
}
