package codes.soloware.couchpotato.client;

import android.view.View;

/**
 * Holds the view that stands in as a target of the shared element transition.
 */
class TransitionInfo
{
	/**
	 * Package-private and mutable, set directly by callers, and null until set.
	 */
	View placeholderView;
}
