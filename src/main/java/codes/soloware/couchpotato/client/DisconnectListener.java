/*
 * Kryonet listener that, when its connection drops, queues an exit signal on the owning
 * ServerForwarder so its send loop ends.
 */
package codes.soloware.couchpotato.client;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

class DisconnectListener
	extends Listener
{
	final ServerForwarder owner;
	
	public DisconnectListener(ServerForwarder owner)
	{
		super();
		
		this.owner=owner;
	}
	
	@Override
	public void disconnected(Connection connection)
	{
		this.owner.enqueueStop();
	}
}
