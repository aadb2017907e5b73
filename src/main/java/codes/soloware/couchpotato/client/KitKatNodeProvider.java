/*
 * Platform AccessibilityNodeProvider that forwards node creation, text search, focus lookup and
 * actions to the callback, casting returned node objects to AccessibilityNodeInfo.
 */
package codes.soloware.couchpotato.client;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class KitKatNodeProvider extends AccessibilityNodeProvider {

    final KitKatCallback callback;

    KitKatNodeProvider (KitKatCallback callback) {
        this.callback = callback;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo (int virtualViewId) {
        return (AccessibilityNodeInfo) callback.findAccessibilityNodeInfo (virtualViewId);
    }

    @Override
    public List findAccessibilityNodeInfosByText (String text, int virtualViewId) {
        return callback.findAccessibilityNodeInfosByText (text, virtualViewId);
    }

    @Override
    public AccessibilityNodeInfo findFocus (int focus) {
        // The callback must return an AccessibilityNodeInfo or null, otherwise this cast throws
        // ClassCastException; the focus type is passed through unchanged.
        return (AccessibilityNodeInfo) callback.findFocus (focus);
    }

    @Override
    public boolean performAction (int virtualViewId, int action, Bundle arguments) {
        return callback.performAction (virtualViewId, action, arguments);
    }
}
