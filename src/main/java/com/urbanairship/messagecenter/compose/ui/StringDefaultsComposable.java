package com.urbanairship.messagecenter.compose.ui;

public final class StringDefaultsComposable implements nd.p_2 {
    public final int index;
    public final a1.c_2 style;
    public final String label;

    public StringDefaultsComposable(a1.c_2 style, String str, int i) {
        this.index = i;
        this.style = style;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        androidx.compose.runtime.q_2 composer = (androidx.compose.runtime.q_2) obj;
        int intValue = (Integer) obj2;
        // Unboxing the second argument throws on null before dispatch; index 0 calls q() and every
        // other index u(), with the same style and label.
        switch (i) {
            case 0:
                return MessageCenterDefaults.q(this.style, this.label, composer, intValue);
            default:
                return MessageCenterDefaults.u(this.style, this.label, composer, intValue);
        }
    }
}
