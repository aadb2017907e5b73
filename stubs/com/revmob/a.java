// Stand-in for the ad SDK, which cannot be had here: no network, a placeholder banner (README).
package com.revmob;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner session (no network): a session starts at once, and its
 * banner is a plain placeholder that shows.
 */
public class a
{
    private static a session = null;

    private a()
    {
    }

    /**
     * @return the session already started, or null
     */
    public static a a()
    {
        return session;
    }

    public static a a(final Activity activity, final b listener, final String applicationId)
    {
        session = new a();
        listener.a();
        return session;
    }

    public View a(final Activity activity)
    {
        final TextView banner = new TextView(activity);

        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(46, 125, 50));
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        return banner;
    }
}
