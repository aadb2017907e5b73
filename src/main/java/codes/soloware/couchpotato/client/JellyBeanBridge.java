/*
 * Builds the platform node provider that forwards to the given callback.
 */
package codes.soloware.couchpotato.client;

class JellyBeanBridge {
    public static Object createBridge (JellyBeanCallback callback) {
        return new JellyBeanNodeProvider (callback);
    }
}
