package codes.soloware.couchpotato.client;

import java.io.Serializable;

/**
 * A signal that tells a blocked thread to exit.
 */
class ExitSignal
	implements Serializable
{
	/**
	 * Creates a new exit signal.
	 */
	public ExitSignal()
	{
		// A marker object with no state; ServerForwarder tests for it by type.
		super();
	}
}
