/*
 * Calls the Jelly Bean node provider makes, with nodes typed as plain Object so the interface
 * names no platform node class.
 */
package codes.soloware.couchpotato.client;

import android.os.Bundle;

import java.util.List;

interface JellyBeanCallback {
    Object findAccessibilityNodeInfo (int virtualViewId);

    List findAccessibilityNodeInfosByText (String searched, int virtualViewId);

    boolean performAction (int virtualViewId, int action, Bundle arguments);
}
