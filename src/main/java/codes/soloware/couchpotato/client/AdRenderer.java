package codes.soloware.couchpotato.client;

import android.app.Fragment;
import android.util.ArrayMap;
import android.view.View;

/**
 * The transition side that the pre-draw listeners call back into.
 */
abstract class AdRenderer
{
	abstract ArrayMap<String, View> getAdElements(AdLoadCallback callback, boolean isIncoming, Fragment start);
	
	abstract void add2Element(ArrayMap<String, View> elements, AdLoadCallback callback);
	
	abstract void makeCompatibleAdSetup(AdLoadCallback callback, Fragment start, Fragment end, boolean isIncoming, ArrayMap<String, View> elements);
	
	abstract void deliver(AdLoadCallback callback, int requestId, Object payload);
	
	static void deliver(AdRenderer owner, AdLoadCallback callback, int requestId, Object payload)
	{
		owner.deliver(callback,requestId,payload);
	}
}
