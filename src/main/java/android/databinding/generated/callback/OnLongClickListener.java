/*
 * Adapts Android's long-click listener to a binding callback keyed by source id, and returns the
 * callback's answer to the view.
 */
package android.databinding.generated.callback;

/**
 * A long-click listener a binding sets on one of its views. It hands the long click back to the
 * binding with the source id it was built with; the binding's answer says whether it was consumed.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // Returning true tells the view the press was handled; returning false lets normal touch
        // handling go on.
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
