/*
 * Platform AccessibilityNodeProvider that passes each of its three queries straight to the
 * callback, casting returned node objects to AccessibilityNodeInfo.
 */
package codes.soloware.couchpotato.client;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class JellyBeanNodeProvider extends AccessibilityNodeProvider {

    final JellyBeanCallback callback;

    JellyBeanNodeProvider (JellyBeanCallback callback) {
        this.callback = callback;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo (int virtualViewId) {
        // The callback must return an AccessibilityNodeInfo or null; any other object makes this
        // cast throw.
        return (AccessibilityNodeInfo) callback.findAccessibilityNodeInfo (virtualViewId);
    }

    @Override
    public List findAccessibilityNodeInfosByText (String text, int virtualViewId) {
        return callback.findAccessibilityNodeInfosByText (text, virtualViewId);
    }

    @Override
    public boolean performAction (int virtualViewId, int action, Bundle arguments) {
        return callback.performAction (virtualViewId, action, arguments);
    }
}
