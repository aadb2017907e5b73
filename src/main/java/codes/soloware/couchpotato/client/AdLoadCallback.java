package codes.soloware.couchpotato.client;

import android.view.View;

/**
 * Holds the view that stands in for the ad during a transition.
 */
class AdLoadCallback
{
	View placeholderView;
}
