/*
 * Builds the platform provider object for a compat wrapper, or null where none is built.
 */
package codes.soloware.couchpotato.client;

interface CompatProviderImpl {
    Object createProvider (AccessibilityNodeProviderCompat provider);
}
