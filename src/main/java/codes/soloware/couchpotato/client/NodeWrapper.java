package codes.soloware.couchpotato.client;

/**
 * Holds a platform accessibility node object and hands it out through getNode.
 */
public class NodeWrapper
{
	/**
	 * Typed as Object, so callers cast it to the platform node class.
	 */
	private final Object node;
	
	public NodeWrapper(Object node)
	{
		super();
		
		this.node=node;
	}
	
	public Object getNode()
	{
		return this.node;
	}
}
