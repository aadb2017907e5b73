/*
 * Fallback for old platform levels: it builds no provider object, so getProvider returns null.
 */
package codes.soloware.couchpotato.client;

class BaseProviderImpl implements CompatProviderImpl {
    @Override
    public Object createProvider (AccessibilityNodeProviderCompat provider) {
        return null;
    }
}
