package listeners;

import android.view.View;

import callback.ClickCallbackListener;

/**
 * The click listener a data-binding class installs on a view: each click is handed to the binding
 * with the source id it was created with.
 */
public final class ClickCallbackHandler implements View.OnClickListener {
    final ClickCallbackListener mListener;
    final int mSourceId;

    public ClickCallbackHandler(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
