/*
 * Builds a full-width frame for an ad view and fills it either at once or later through a session
 * listener. onCreateView creates the frame and asks com.revmob.a for an existing object. If none
 * comes back, it makes one with a RevMobSessionListener whose ready callback runs an
 * AdViewAttacher through a handler on the creating thread's looper. getView hands out that same
 * frame, and onDestroyView drops both references.
 */
package codes.soloware.couchpotato.client;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdFragment extends Fragment
{
    private FrameLayout container = null;
    private com.revmob.a adView = null;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        this.container = new FrameLayout(super.getActivity());
        this.container.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        // A non-null result here means the view can be added straight away in the else branch,
        // with no listener.
        adView = com.revmob.a.a();

        if (adView == null)
        {
            final RevMobSessionListener listener = new RevMobSessionListener();

            adView = com.revmob.a.a(super.getActivity(), listener, "YOUR_REVMOB_APP_ID");

            // The ad view is attached once the session has started.
            listener.setReadyCallback(
                new MainThreadRunnable(
                    new AdViewAttacher(super.getActivity(), this.container, adView),
                    new Handler(Looper.myLooper())));
        }
        else
        {
            // The view for an already existing object is added synchronously, so the frame is
            // filled before it is returned.
            this.container.addView(adView.a(super.getActivity()));
        }

        return this.container;
    }

    /**
     * Returns the frame built in onCreateView. It is null before that call and after
     * onDestroyView.
     */
    @Override
    public View getView()
    {
        return this.container;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Only this fragment's references are cleared. An attacher still waiting on the session
        // keeps its own references to the frame and the ad object.
        container = null;
        adView = null;
    }
}
