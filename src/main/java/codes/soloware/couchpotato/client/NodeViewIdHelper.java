package codes.soloware.couchpotato.client;

import android.view.accessibility.AccessibilityNodeInfo;

class NodeViewIdHelper {

    /**
     * The node must be an AccessibilityNodeInfo, or the cast throws.
     */
    public static String getViewIdResourceName2 (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).getViewIdResourceName ();
    }
}
