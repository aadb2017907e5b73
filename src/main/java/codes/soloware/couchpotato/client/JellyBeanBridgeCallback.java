/*
 * Adapts the compat provider to the callback that the platform provider calls. It unwraps each
 * NodeWrapper to its node object before the result goes back to the platform.
 */
package codes.soloware.couchpotato.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class JellyBeanBridgeCallback implements JellyBeanCallback {

    final JellyBeanProviderImpl owner;
    final AccessibilityNodeProviderCompat provider;

    JellyBeanBridgeCallback (JellyBeanProviderImpl owner, AccessibilityNodeProviderCompat provider) {
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public Object findAccessibilityNodeInfo (int virtualViewId) {
        NodeWrapper nodeInfo = provider.createAccessibilityNodeInfo (virtualViewId);
        // A null wrapper means there is no node for this id and is passed on as null.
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
        // Every element must be a NodeWrapper, or the cast throws; the result keeps the input
        // order.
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
}
