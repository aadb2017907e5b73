package codes.soloware.couchpotato.client;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * Adds or removes the views of a list as targets of a transition handed over as a plain Object.
 */
class TransitionSetHelper
{
	/**
	 * Every element must be a View and the transition a Transition, or the casts throw
	 * ClassCastException.
	 */
	public static void addTargets(Object transition, ArrayList views)
	{
		for(Object view:views)
		{
			((Transition)transition).addTarget((View)view);
		}
	}
	
	public static void removeTargets(Object transition, ArrayList views)
	{
		for(Object view:views)
		{
			((Transition)transition).removeTarget((View)view);
		}
	}
}
