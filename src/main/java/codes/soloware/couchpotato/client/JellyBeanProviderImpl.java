/*
 * Creates a Jelly Bean provider whose callback forwards to the given compat wrapper.
 */
package codes.soloware.couchpotato.client;

class JellyBeanProviderImpl extends BaseProviderImpl {
    @Override
    public Object createProvider (AccessibilityNodeProviderCompat provider) {
        return JellyBeanBridge.createBridge (new JellyBeanBridgeCallback (this, provider));
    }
}
