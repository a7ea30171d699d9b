package com.urbanairship.messagecenter.compose.ui;

public final class DefaultsComposable implements nd.p_2 {
    public final int index;
    public final a1.c_2 style;
    public final nd.a_2 content;
    public final String title;

    public DefaultsComposable(a1.c_2 style, nd.a_2 content, String str, int i) {
        this.index = i;
        this.style = style;
        this.content = content;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        androidx.compose.runtime.q_2 composer = (androidx.compose.runtime.q_2) obj;
        int intValue = (Integer) obj2;
        // Both branches take the same style, content and title, with 0 calling b() and any other
        // index e(). A null second argument fails unboxing before dispatch.
        switch (i) {
            case 0:
                return MessageCenterDefaults.b(this.style, this.content, this.title, composer, intValue);
            default:
                return MessageCenterDefaults.e(this.style, this.content, this.title, composer, intValue);
        }
    }
}
