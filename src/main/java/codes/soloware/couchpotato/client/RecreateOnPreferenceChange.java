package codes.soloware.couchpotato.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Recreates the parent Activity on SharedPreference updates.
 */
public class RecreateOnPreferenceChange
	implements SharedPreferences.OnSharedPreferenceChangeListener
{
	private final Activity activity;
	
	/**
	 * A new preference change listener which will apply settings changes to the activity by simply recreating the activity.
	 * @param activity the parent Activity for which the changes will be applied
	 */
	public RecreateOnPreferenceChange(Activity activity)
	{
		super();
		
		if(activity==null)
		{
			throw new NullPointerException("Given parent activity is null.");
		}
		else
		{
			this.activity=activity;
		}
	}
	
	/**
	 * Lint is suppressed because recreate() is only called once the SDK check below has passed.
	 */
	@SuppressLint( {"NewApi"})
	@Override
	public void onSharedPreferenceChanged(SharedPreferences settings, String key)
	{
		// Activity.recreate() exists from API 11 onwards.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
		{
			this.activity.recreate();
		}
		else
		{
			// On older APIs the activity is relaunched with its own intent and the current
			// instance is finished, which has the same effect.
			this.activity.startActivity(this.activity.getIntent());
			// finish() comes after startActivity so the task is not left without an activity in
			// between.
			this.activity.finish();
		}
	}
}
