/*
 * One-shot pre-draw listener that, just before the next frame, rebuilds the target list of a
 * shared element transition from the views now laid out. It then hands the new shared elements to
 * the fragment transition.
 */
package codes.soloware.couchpotato.client;

import android.app.Fragment;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * OnPreDrawListener for shared element transitions
 */
class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final FragmentTransition transition;
    final View rootView;
    final Object transitionObject;
    final ArrayList sharedElementViews;
    final TransitionInfo transitionInfo;
    final boolean isIncoming;
    final Fragment startEndpoint;
    final Fragment endEndpoint;

    SharedElementPreDrawListener (
            FragmentTransition transition,
            View rootView,
            Object transitionObject,
            ArrayList sharedElementViews,
            TransitionInfo transitionInfo,
            boolean isIncoming,
            Fragment startEndpoint,
            Fragment endEndpoint
    ) {
        this.transition = transition;
        this.rootView = rootView;
        this.transitionObject = transitionObject;
        this.sharedElementViews = sharedElementViews;
        this.transitionInfo = transitionInfo;
        this.isIncoming = isIncoming;
        this.startEndpoint = startEndpoint;
        this.endEndpoint = endEndpoint;
    }

    @Override
    public boolean onPreDraw () {
        ViewTreeObserver observer = rootView.getViewTreeObserver ();
        // Unregistering first makes this run for a single frame only.
        observer.removeOnPreDrawListener (this);
        // With no transition object nothing is retargeted, but the listener is still removed.
        if (transitionObject != null) {
            TransitionSetHelper.removeTargets (transitionObject, sharedElementViews);
            // The list is shared with whoever built this listener and is rewritten in place. Old
            // targets are removed before it is cleared, so none stay on the transition.
            sharedElementViews.clear ();
            ArrayMap<String, View> sharedElements = transition.getSharedElements (transitionInfo, isIncoming, startEndpoint);
            // The placeholder view always comes first, followed by the recomputed shared element
            // views.
            sharedElementViews.add (transitionInfo.placeholderView);
            sharedElementViews.addAll (sharedElements.values ());
            TransitionSetHelper.addTargets (transitionObject, sharedElementViews);
            transition.add2Element (sharedElements, transitionInfo);
            transition.makeCompatibleAdSetup (transitionInfo, startEndpoint, endEndpoint, isIncoming, sharedElements);
        }
        // Returning true lets the current draw go ahead.
        return true;
    }

}
