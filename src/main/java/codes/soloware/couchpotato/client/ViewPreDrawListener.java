package codes.soloware.couchpotato.client;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Delivers the load result just before the view is next drawn.
 */
class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    final AdRenderer owner;
    final View view;
    final AdLoadCallback callback;
    final int requestId;
    final Object payload;

    ViewPreDrawListener(final AdRenderer owner,
                        final View view,
                        final AdLoadCallback callback,
                        final int requestId,
                        final Object payload)
    {
        this.owner = owner;
        this.view = view;
        this.callback = callback;
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public boolean onPreDraw()
    {
        // Removed first so the result is delivered only once even though the listener fires on
        // every draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        AdRenderer.deliver(owner, callback, requestId, payload);
        return true;
    }
}
