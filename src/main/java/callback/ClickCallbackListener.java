package callback;

import android.view.View;

/**
 * Receives the clicks that a data-binding class routes through a ClickCallbackHandler, with the id
 * of the listener expression that fired.
 */
public interface ClickCallbackListener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
