/*
 * Two-argument function that binds an ImageVector and a string label and, given a Composer and an
 * Integer, passes all four to MessageCenterDefaults.q() for index 0 or u() for any other index.
 */
package com.urbanairship.messagecenter.compose.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StringDefaultsComposable implements Function2 {
    public final int index;
    public final ImageVector style;
    public final String label;

    public StringDefaultsComposable(ImageVector style, String str, int i) {
        this.index = i;
        this.style = style;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // The casts and the unboxing come before the switch, so a null or mistyped argument fails
        // before either target runs.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return MessageCenterDefaults.q(this.style, this.label, composer, intValue);
            default:
                return MessageCenterDefaults.u(this.style, this.label, composer, intValue);
        }
    }
}
