/*
 * Adapts the compat provider to the callback the KitKat platform provider calls. It matches the
 * Jelly Bean adapter and adds focus lookup, in every case unwrapping NodeWrapper results to their
 * node objects.
 */
package codes.soloware.couchpotato.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class KitKatBridgeCallback implements KitKatCallback {

    final KitKatProviderImpl owner;
    final AccessibilityNodeProviderCompat provider;

    KitKatBridgeCallback (KitKatProviderImpl owner, AccessibilityNodeProviderCompat provider) {
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public Object findAccessibilityNodeInfo (int virtualViewId) {
        NodeWrapper nodeInfo = provider.createAccessibilityNodeInfo (virtualViewId);
        // No wrapper for this id becomes a null node.
        if (nodeInfo == null) {
            return null;
        }
        else {
            return nodeInfo.getNode ();
        }
    }

    @Override
    public List findAccessibilityNodeInfosByText (String text, int virtualViewId) {
        List matchingNodes =
                provider.findAccessibilityNodeInfosByText (text, virtualViewId);
        List unwrappedNodes = new ArrayList ();
        // Each element must be a NodeWrapper, or the cast throws; order is kept.
        for (int i = 0, count = matchingNodes.size (); i < count; i++) {
            NodeWrapper nodeInfo = (NodeWrapper) matchingNodes.get (i);
            unwrappedNodes.add (nodeInfo.getNode ());
        }
        return unwrappedNodes;
    }

    @Override
    public boolean performAction (int virtualViewId, int action, Bundle arguments) {
        return provider.performAction (virtualViewId, action, arguments);
    }

    @Override
    public Object findFocus (int focus) {
        NodeWrapper nodeInfo = provider.findFocus (focus);
        // A null wrapper is passed on as no focused node.
        if (nodeInfo == null) {
            return null;
        }
        else {
            return nodeInfo.getNode ();
        }
    }
}
