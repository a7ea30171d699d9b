/*
 * Binds an AirshipEmbeddedView to a kind so that one of seven static methods can run later with
 * that view as its only argument; kinds 0 and 1 go to
 * AirshipEmbeddedView$collectDisplayRequests$1, while kinds 2 to 5 and every other value go to
 * AirshipEmbeddedView itself.
 */
package com.urbanairship.embedded;

import kotlin.jvm.functions.Function0;

public final class EmbeddedViewCall implements Function0 {

    public final int kind;
    public final AirshipEmbeddedView view;

    public EmbeddedViewCall(AirshipEmbeddedView view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        AirshipEmbeddedView view = this.view;
        int kind = this.kind;
        switch (kind) {
            case 0:
                return AirshipEmbeddedView$collectDisplayRequests$1.b(view);
            case 1:
                return AirshipEmbeddedView$collectDisplayRequests$1.d(view);
            case 2:
                return AirshipEmbeddedView.g(view);
            case 3:
                return AirshipEmbeddedView.a(view);
            case 4:
                return AirshipEmbeddedView.d(view);
            case 5:
                return AirshipEmbeddedView.f(view);
            default:
                return AirshipEmbeddedView.b(view);
        }
    }
}
