/*
 * Object-typed accessors for a node's visible-to-user and accessibility-focus flags. Each casts
 * its argument to AccessibilityNodeInfo, which must be non-null.
 */
package codes.soloware.couchpotato.client;

import android.view.accessibility.AccessibilityNodeInfo;

class NodeVisibilityHelper {

    public static void setVisibleToUser (Object nodeinfo, boolean visible) {
        ((AccessibilityNodeInfo) nodeinfo).setVisibleToUser (visible);
    }

    public static boolean isVisibleToUser (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isVisibleToUser ();
    }

    /**
     * Accessibility focus is separate from the input focus set through setFocused in the other
     * helper.
     */
    public static void setAccessibilityFocused (Object nodeinfo, boolean focused) {
        ((AccessibilityNodeInfo) nodeinfo).setAccessibilityFocused (focused);
    }

    public static boolean isAccessibilityFocused (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isAccessibilityFocused ();
    }
}
