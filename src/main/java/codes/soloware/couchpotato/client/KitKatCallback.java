/*
 * Calls the KitKat node provider makes: the Jelly Bean set plus focus lookup, with nodes typed as
 * plain Object.
 */
package codes.soloware.couchpotato.client;

import android.os.Bundle;

import java.util.List;

interface KitKatCallback {
    public Object findAccessibilityNodeInfo (int virtualViewId);

    public List findAccessibilityNodeInfosByText (String searched, int virtualViewId);

    public boolean performAction (int virtualViewId, int action, Bundle arguments);

    public Object findFocus (int focus);
}
