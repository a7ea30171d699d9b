/*
 * Two-argument function that binds one string and, given a Composer and an Integer, calls
 * MessageCenterDefaults.r() for index 0 or l() otherwise, passing the string, the composer and the
 * unboxed number.
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StringComposable implements Function2 {
    public final int index;
    public final String text;

    public StringComposable(String str, int i) {
        this.index = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException on a null second argument, before the switch runs.
        int intValue = (Integer) obj2;
        String str = this.text;
        switch (i) {
            case 0:
                return MessageCenterDefaults.r(str, composer, intValue);
            default:
                return MessageCenterDefaults.l(str, composer, intValue);
        }
    }
}
