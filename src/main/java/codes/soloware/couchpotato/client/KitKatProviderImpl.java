/*
 * Creates a KitKat provider whose callback forwards to the compat wrapper, including focus lookup.
 */
package codes.soloware.couchpotato.client;

class KitKatProviderImpl extends BaseProviderImpl {
    @Override
    public Object createProvider (AccessibilityNodeProviderCompat provider) {
        return KitKatBridge.createBridge (new KitKatBridgeCallback (this, provider));
    }
}
