/*
 * Reads a node's view id resource name, with the node passed as a plain Object.
 */
package codes.soloware.couchpotato.client;

import android.view.accessibility.AccessibilityNodeInfo;

class NodeViewIdHelper {

    public static String getViewIdResourceName (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).getViewIdResourceName ();
    }
}
