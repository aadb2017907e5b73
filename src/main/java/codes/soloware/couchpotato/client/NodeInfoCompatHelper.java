/*
 * Static accessors that take a node as a plain Object, cast it to AccessibilityNodeInfo and
 * forward one getter or setter each, so callers can hold nodes without naming the platform class.
 * Each argument must be a non-null AccessibilityNodeInfo, or the cast or the call throws. Bounds
 * come in read and write pairs: read fills the caller's Rect and write stores a Rect into the
 * node.
 */
package codes.soloware.couchpotato.client;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

class NodeInfoCompatHelper {

    /**
     * Returns a separate node taken from the platform pool, holding the same state. The caller
     * owns it and should pass it to recycle when finished.
     */
    public static Object copyNodeInfo (Object nodeinfo) {
        return AccessibilityNodeInfo.obtain((AccessibilityNodeInfo) nodeinfo);
    }

    /**
     * Adds one action flag to the node; calls accumulate, so adding two flags leaves both set in
     * getActions.
     */
    public static void addAction (Object nodeinfo, int action) {
        ((AccessibilityNodeInfo) nodeinfo).addAction (action);
    }

    /**
     * Fills the given Rect with the node's bounds relative to its parent; the Rect must be
     * non-null and is overwritten.
     */
    public static void readBoundsInParent (Object nodeinfo, Rect rect) {
        ((AccessibilityNodeInfo) nodeinfo).getBoundsInParent (rect);
    }

    /**
     * Registers a real View as a child of the node, unlike the virtual children reached through a
     * provider.
     */
    public static void addChild (Object nodeinfo, View child) {
        ((AccessibilityNodeInfo) nodeinfo).addChild (child);
    }

    public static void setClassName (Object nodeinfo, CharSequence classname) {
        ((AccessibilityNodeInfo) nodeinfo).setClassName (classname);
    }

    public static void setClickable (Object nodeinfo, boolean clickable) {
        ((AccessibilityNodeInfo) nodeinfo).setClickable (clickable);
    }

    /**
     * Returns the bitmask of all action flags added so far; test one flag with a bitwise and, for
     * example (getActions & ACTION_CLICK) != 0.
     */
    public static int getActions (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).getActions ();
    }

    /**
     * Fills the given Rect with the node's screen bounds.
     */
    public static void readBoundsInScreen (Object nodeinfo, Rect rect) {
        ((AccessibilityNodeInfo) nodeinfo).getBoundsInScreen (rect);
    }

    public static void setParent (Object nodeinfo, View parent) {
        ((AccessibilityNodeInfo) nodeinfo).setParent (parent);
    }

    public static void setContentDescription (Object nodeinfo, CharSequence description) {
        ((AccessibilityNodeInfo) nodeinfo).setContentDescription (description);
    }

    public static void setEnabled (Object nodeinfo, boolean enabled) {
        ((AccessibilityNodeInfo) nodeinfo).setEnabled (enabled);
    }

    /**
     * The class name, description, package and text getters may return null when that value was
     * never set.
     */
    public static CharSequence getClassName (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).getClassName ();
    }

    /**
     * Stores the Rect as the node's bounds within its parent; pair it with readBoundsInParent to
     * get them back.
     */
    public static void writeBoundsInParent (Object nodeinfo, Rect rect) {
        ((AccessibilityNodeInfo) nodeinfo).setBoundsInParent (rect);
    }

    public static void setSource (Object nodeinfo, View child) {
        ((AccessibilityNodeInfo) nodeinfo).setSource (child);
    }

    public static void setPackageName (Object nodeinfo, CharSequence packageName) {
        ((AccessibilityNodeInfo) nodeinfo).setPackageName (packageName);
    }

    public static void setFocusable (Object nodeinfo, boolean focusable) {
        ((AccessibilityNodeInfo) nodeinfo).setFocusable (focusable);
    }

    public static CharSequence getContentDescription (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).getContentDescription ();
    }

    public static void writeBoundsInScreen (Object nodeinfo, Rect rect) {
        ((AccessibilityNodeInfo) nodeinfo).setBoundsInScreen (rect);
    }

    public static void setFocused (Object nodeinfo, boolean focused) {
        ((AccessibilityNodeInfo) nodeinfo).setFocused (focused);
    }

    public static CharSequence getPackageName (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).getPackageName ();
    }

    public static void setLongClickable (Object nodeinfo, boolean longClickable) {
        ((AccessibilityNodeInfo) nodeinfo).setLongClickable (longClickable);
    }

    public static CharSequence getText (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).getText ();
    }

    public static void setSelected (Object nodeinfo, boolean selected) {
        ((AccessibilityNodeInfo) nodeinfo).setSelected (selected);
    }

    public static boolean isCheckable (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isCheckable ();
    }

    public static boolean isChecked (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isChecked ();
    }

    public static boolean isClickable (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isClickable ();
    }

    public static boolean isEnabled (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isEnabled ();
    }

    public static boolean isFocusable (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isFocusable ();
    }

    public static boolean isFocused (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isFocused ();
    }

    public static boolean isLongClickable (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isLongClickable ();
    }

    public static boolean isPassword (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isPassword ();
    }

    public static boolean isScrollable (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isScrollable ();
    }

    public static boolean isSelected (Object nodeinfo) {
        return ((AccessibilityNodeInfo) nodeinfo).isSelected ();
    }

    /**
     * Returns the node to the platform pool; after this the caller must not touch it, and this
     * includes nodes obtained from copyNodeInfo.
     */
    public static void recycle (Object nodeinfo) {
        ((AccessibilityNodeInfo) nodeinfo).recycle ();
    }
}
