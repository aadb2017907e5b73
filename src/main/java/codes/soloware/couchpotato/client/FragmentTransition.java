/*
 * Declares the callbacks a transition subclass must supply for shared elements, setup and result
 * delivery. The static deliver sends a call on to whichever subclass instance is passed as owner,
 * so the override of that owner handles it.
 */
package codes.soloware.couchpotato.client;

import android.app.Fragment;
import android.util.ArrayMap;
import android.view.View;

/**
 * The transition side that the pre-draw listeners call back into.
 */
abstract class FragmentTransition
{
	abstract ArrayMap<String, View> getSharedElements(TransitionInfo transitionInfo, boolean isIncoming, Fragment start);
	
	abstract void add2Element(ArrayMap<String, View> elements, TransitionInfo transitionInfo);
	
	abstract void makeCompatibleAdSetup(TransitionInfo transitionInfo, Fragment start, Fragment end, boolean isIncoming, ArrayMap<String, View> elements);
	
	abstract void deliver(TransitionInfo transitionInfo, int requestId, Object payload);
	
	/**
	 * A null owner throws NullPointerException here, since the call goes straight to its instance
	 * method.
	 */
	static void deliver(FragmentTransition owner, TransitionInfo transitionInfo, int requestId, Object payload)
	{
		owner.deliver(transitionInfo,requestId,payload);
	}
}
