/*
 * Routes a view's focus change to one of five static PurposeItemAdapter bridge methods, passing
 * along the adapter and a stored position; which bridge runs is fixed by an int given at
 * construction.
 */
package io.didomi.sdk;

import android.view.View;

public final class DispatchingFocusListener implements View.OnFocusChangeListener {

    public final int action;
    public final PurposeItemAdapter handler;
    public final int position;

    /**
     * The parameters map out of order: arg becomes position and kind becomes action.
     */
    public DispatchingFocusListener(final PurposeItemAdapter callback, final int arg, final int kind) {
        this.action = kind;
        this.handler = callback;
        this.position = arg;
    }

    @Override
    public final void onFocusChange(final View target, final boolean hasFocus) {
        // Codes 0 to 3 pick the F, I, K and M bridges; any other code, such as 4 or -1, falls
        // through to the L bridge.
        switch (action) {
            case 0:
                PurposeItemAdapter.bridgePositionFocusF(handler, position, target, hasFocus);
                return;
            case 1:
                PurposeItemAdapter.bridgePositionFocusI(handler, position, target, hasFocus);
                return;
            case 2:
                PurposeItemAdapter.bridgePositionFocusK(handler, position, target, hasFocus);
                return;
            case 3:
                PurposeItemAdapter.bridgePositionFocusM(handler, position, target, hasFocus);
                return;
            
            default:
                PurposeItemAdapter.bridgePositionFocusL(handler, position, target, hasFocus);
        }
    }
}
