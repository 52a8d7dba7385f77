package com.garvevio.generated.callback;

/**
 * A listener for callbacks that can be invoked by a given view.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // Passes the id fixed at construction, not the view's own id, so one Listener can tell
        // several views apart.
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    /**
     * The event listener that will be notified when the given view is clicked.
     */
    public interface Listener {
        void _internalCallbackOnClick(int viewId, android.view.View view);
    }
}
