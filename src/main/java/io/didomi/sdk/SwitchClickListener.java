/*
 * Routes a view click to one of two static handlers in VendorsFragment, picked by the fixed mode
 * value set at construction.
 */
package io.didomi.sdk;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Owner of this listener
     */
    final public VendorsFragment owner;

    /**
     * Selects which handler of the owner is called
     */
    final public int mode;

    public SwitchClickListener(VendorsFragment owner, int mode) {
        this.mode  =  mode;
        this.owner =  owner;
    }

    @Override
    final public void onClick(View v) {
        // Only mode 0 reaches the save handler; every other value, such as 1 or negative numbers,
        // goes to the close handler.
        switch (mode) {
            case 0 -> VendorsFragment.dispatchSaveClick(owner, v);
            default -> VendorsFragment.dispatchCloseClick(owner, v);
        }
    }
}
