/*
 * Launches one fixed activity type when a list row is clicked, handing it the clicked row's item
 * as an intent extra under a fixed name. The constructor rejects null arguments, so a wiring
 * mistake fails when the listener is built rather than on the first click.
 */
package codes.soloware.couchpotato.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

public class ActivityItemClickListener implements AdapterView.OnItemClickListener
{
    private final Activity activity;
    private final Class activityType;
    private final String extraName;

    public ActivityItemClickListener(final Activity activity,
                                     final Class activityType,
                                     final String extraName)
    {
        if (activity == null)
        {
            throw new NullPointerException("Given parent activity is null.");
        }

        if (activityType == null)
        {
            throw new NullPointerException("Given type of activity to launch is null.");
        }

        if (extraName == null)
        {
            throw new NullPointerException("Given item parameter name is null.");
        }

        this.activity = activity;
        this.activityType = activityType;
        this.extraName = extraName;
    }

    @Override
    public void onItemClick(final AdapterView parent,
                            final View view,
                            final int row,
                            final long id)
    {
        final Intent intent = new Intent(activity, activityType);

        // The item the adapter returns for the clicked row is cast to Serializable. An item that
        // doesn't implement it throws ClassCastException here, before any activity starts.
        intent.putExtra(extraName, (Serializable) parent.getItemAtPosition(row));

        activity.startActivity(intent);
    }
}
