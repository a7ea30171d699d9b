/*
 * Binds one DisplayArgs to a Kotlin Function0 that passes it to either AirshipEmbeddedViewManager
 * or ThomasLayoutViewFactory, as picked by an integer fixed at construction, returning that call's
 * result on each invoke().
 */
package com.urbanairship.android.layout;

import com.urbanairship.android.layout.display.DisplayArgs;
import com.urbanairship.android.layout.ui.ThomasLayoutViewFactory;

import kotlin.jvm.functions.Function0;

public final class EmbeddedViewSupplier implements Function0 {
    public final int variant;
    public final DisplayArgs args;

    public EmbeddedViewSupplier(DisplayArgs displayArgs, int i) {
        this.variant = i;
        this.args = displayArgs;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        DisplayArgs displayArgs = this.args;
        // Only 0 selects the view manager; every other value uses the factory.
        switch (i) {
            case 0:
                return AirshipEmbeddedViewManager.displayArgsMessage(displayArgs);
            default:
                return ThomasLayoutViewFactory.displayArgsMessage(displayArgs);
        }
    }
}
