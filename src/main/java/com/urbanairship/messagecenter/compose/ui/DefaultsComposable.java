/*
 * Two-argument function that binds an ImageVector, a zero-argument callback and a string. Given a
 * Composer and an Integer, it passes those three plus both arguments to MessageCenterDefaults.b()
 * for index 0 or e() otherwise.
 */
package com.urbanairship.messagecenter.compose.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DefaultsComposable implements Function2 {
    public final int index;
    public final ImageVector style;
    public final Function0 content;
    public final String title;

    public DefaultsComposable(ImageVector style, Function0 content, String str, int i) {
        this.index = i;
        this.style = style;
        this.content = content;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // Auto-unboxing here means a null second argument throws NullPointerException before
        // either target runs.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return MessageCenterDefaults.b(this.style, this.content, this.title, composer, intValue);
            default:
                return MessageCenterDefaults.e(this.style, this.content, this.title, composer, intValue);
        }
    }
}
