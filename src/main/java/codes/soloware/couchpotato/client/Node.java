package codes.soloware.couchpotato.client;

import android.view.View;

import java.util.ArrayList;

/**
 * A linked node holding a view handle, its position and size, and its child nodes.
 */
final class Node
{
	Node previous;
	
	Node next;
	
	/**
	 * Its meaning is set by the code that builds nodes; this class only holds the fields.
	 */
	int size;
	
	View key;
	
	int x;
	
	int y;
	
	int width;
	
	int height;
	
	ArrayList children;
}
