/*
 * Runnable that adds the ad object's view for the given activity into a container; AdFragment
 * posts it through a handler so the view change happens on that handler's thread.
 */
package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.view.ViewGroup;

class AdViewAttacher implements Runnable
{
    private final Activity activity;
    private final ViewGroup container;
    private final com.revmob.a adView;

    public AdViewAttacher(final Activity activity,
                          final ViewGroup container,
                          final com.revmob.a adView)
    {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void run()
    {
        container.addView(adView.a(activity));
    }
}
