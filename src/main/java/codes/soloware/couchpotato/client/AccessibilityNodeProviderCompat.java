/*
 * Wraps a platform accessibility node provider in a class that works on any SDK level. The static
 * block picks one implementation by SDK level, and the no-argument constructor asks it to build a
 * platform object that calls back into this instance.
 */
package codes.soloware.couchpotato.client;

import android.os.Build;
import android.os.Bundle;

import java.util.List;

public class AccessibilityNodeProviderCompat {

    /**
     * Chosen once per process: KitKat and newer get the focus-aware bridge, Jelly Bean the basic
     * one, and older levels no provider at all.
     */
    private static CompatProviderImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new KitKatProviderImpl ();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new JellyBeanProviderImpl ();
        }
        else {
            impl = new BaseProviderImpl ();
        }
    }

    private final Object provider;

    public AccessibilityNodeProviderCompat () {
        provider = impl.createProvider (this);
    }

    public AccessibilityNodeProviderCompat (Object provider) {
        this.provider = provider;
    }

    /**
     * Returns null here, which the bridge callbacks pass on as no node for the id.
     */
    public NodeWrapper createAccessibilityNodeInfo (int virtualViewId) {
        return null;
    }

    public Object getProvider () {
        return provider;
    }

    public List findAccessibilityNodeInfosByText (String text, int virtualViewId) {
        return null;
    }

    public boolean performAction (int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public NodeWrapper findFocus (int focus) {
        return null;
    }
}
