/*
 * Builds the KitKat platform node provider wired to the given callback.
 */
package codes.soloware.couchpotato.client;

class KitKatBridge {
    public static Object createBridge (KitKatCallback callback) {
        return new KitKatNodeProvider (callback);
    }
}
