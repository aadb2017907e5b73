package codes.soloware.couchpotato.client;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hands the transition info to the transition just before the view is next drawn.
 */
class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    final FragmentTransition owner;
    final View view;
    final TransitionInfo transitionInfo;
    final int requestId;
    final Object payload;

    ViewPreDrawListener(final FragmentTransition owner,
                        final View view,
                        final TransitionInfo transitionInfo,
                        final int requestId,
                        final Object payload)
    {
        this.owner = owner;
        this.view = view;
        this.transitionInfo = transitionInfo;
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public boolean onPreDraw()
    {
        // Removed first so it is handed over only once even though the listener fires on
        // every draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        FragmentTransition.deliver(owner, transitionInfo, requestId, payload);
        return true;
    }
}
