/*
 * Three-argument function that closes over a MessageCenterState, an expanded flag, an a0_2 value
 * and a navigator. On invoke it casts its arguments and forwards them, with those captured values,
 * to one of four MessageCenterScreenKt methods. The five-argument constructor accepts any index,
 * while the four-argument one fixes index 1 and takes the narrower c_2 navigator type.
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import androidx.compose.material3.adaptive.layout.f2_2;
import androidx.compose.material3.adaptive.layout.h_2;

import kotlinx.coroutines.a0_2;

public final class AdaptiveComposable implements Function3 {
    public final int index;
    /**
     * Declared as d_2 but cast to c_2 in cases 0 to 2, so those cases throw ClassCastException
     * when the navigator is not a c_2; only the default passes it uncast.
     */
    public final androidx.compose.material3.adaptive.navigation.d_2 navigator;
    public final MessageCenterState state;
    public final boolean expanded;
    public final a0_2 scope;

    public AdaptiveComposable(MessageCenterState messageCenterState, boolean z, a0_2 scope, androidx.compose.material3.adaptive.navigation.d_2 navigator, int i) {
        this.index = i;
        this.state = messageCenterState;
        this.expanded = z;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases 0 and 1 expect an f2_2 first argument and pass the third as a boxed Integer. Case
        // 2 and the default expect an h_2 and unbox it with intValue(), so a null third argument
        // throws NullPointerException only there.
        switch (this.index) {
            case 0:
                androidx.compose.material3.adaptive.navigation.c_2 scaffoldNavigator = (androidx.compose.material3.adaptive.navigation.c_2) this.navigator;
                f2_2 paneScope = (f2_2) obj;
                Composer composer = (Composer) obj2;
                // Argument order differs per target: n() and d() take the Integer first and the
                // state, scope and flag last, while j() and f() take the state first and the int
                // last.
                return MessageCenterScreenKt.n((Integer) obj3, paneScope, scaffoldNavigator, composer, this.state, this.scope, this.expanded);
            case 1:
                androidx.compose.material3.adaptive.navigation.c_2 scaffoldNavigator2 = (androidx.compose.material3.adaptive.navigation.c_2) this.navigator;
                f2_2 paneScope2 = (f2_2) obj;
                Composer composer2 = (Composer) obj2;
                return MessageCenterScreenKt.d((Integer) obj3, paneScope2, scaffoldNavigator2, composer2, this.state, this.scope, this.expanded);
            case 2:
                androidx.compose.material3.adaptive.navigation.c_2 scaffoldNavigator3 = (androidx.compose.material3.adaptive.navigation.c_2) this.navigator;
                h_2 layoutScope = (h_2) obj;
                Composer composer3 = (Composer) obj2;
                return MessageCenterScreenKt.j(this.state, this.expanded, this.scope, scaffoldNavigator3, layoutScope, composer3, ((Integer) obj3).intValue());
            default:
                h_2 layoutScope2 = (h_2) obj;
                Composer composer4 = (Composer) obj2;
                return MessageCenterScreenKt.f(this.state, this.expanded, this.scope, this.navigator, layoutScope2, composer4, ((Integer) obj3).intValue());
        }
    }

    /**
     * Fixes the index to 1, so objects built here always run MessageCenterScreenKt.d(). Taking a
     * c_2 directly also means the cast in that branch cannot fail.
     */
    public AdaptiveComposable(androidx.compose.material3.adaptive.navigation.c_2 navigator, MessageCenterState messageCenterState, boolean z, a0_2 scope) {
        this.index = 1;
        this.navigator = navigator;
        this.state = messageCenterState;
        this.expanded = z;
        this.scope = scope;
    }
}
