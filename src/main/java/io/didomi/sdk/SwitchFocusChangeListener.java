package io.didomi.sdk;

import android.view.View;

public final class SwitchFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Owner of this listener
     */
    final public PurposeDetailAdapter owner;

    /**
     * Selects which handler of the owner is called
     */
    final public int mode;

    /**
     * A number to be passed to the owner's focus change handler
     */
    final public int argument;

    /**
     * arg comes before mode, and both are int, so swapping them at a call site still compiles.
     */
    public SwitchFocusChangeListener(PurposeDetailAdapter owner, int arg, int mode) {
        this.argument = arg;
        this.mode     = mode;
        this.owner    = owner;
    }

    @Override
    final public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            // Mode 0 goes to the switch handler and any other value goes to the arrow handler.
            // argument is passed on unchanged.
            case 0 -> PurposeDetailAdapter.onSwitchFocusChangedListener(owner, argument, v, hasFocus);
            default -> PurposeDetailAdapter.onArrowFocusChangedListener(owner, argument, v, hasFocus);
        }
    }
}
