/*
 * Shows the preferences from the settings XML resource, including the sensitivity that
 * RemoteControlActivity reads, which recreates itself when a preference changes.
 */
package codes.soloware.couchpotato.client;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import codes.soloware.couchpotato.free.R;

/**
 * Shows the pointer sensitivity setting.
 */
public class SettingsActivity extends PreferenceActivity
{
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
