/*
 * A zero-argument Kotlin function that returns the result of one of thirty no-argument static
 * calls, chosen by the selector fixed at construction. Selectors 0 to 28 each map to their own
 * call on the action classes or DefaultActionsManifest. Any other value falls to
 * SetAttributesAction.c, so one class can stand in for many separate lambdas.
 */
package com.urbanairship.actions;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    // Selects which wrapped call this instance dispatches to.
    public final int a;

    /**
     * The selector is stored without any check; values outside 0 to 28 are not rejected but go to
     * the default branch.
     */
    public d_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object invoke() {
        // Java matches cases by value, not by position, so the default written first still runs
        // only when no label matches; for example, new d_2(5).invoke() calls
        // DefaultActionsManifest.d() and new d_2(-1).invoke() calls SetAttributesAction.c().
        switch (this.a) {
            default: {
                return SetAttributesAction.c();
            }
            case 0: {
                return ClipboardAction.a();
            }
            case 1: {
                return DeepLinkAction.b();
            }
            case 2: {
                return DefaultActionsManifest.l();
            }
            case 3: {
                return DefaultActionsManifest.h();
            }
            case 4: {
                return DefaultActionsManifest.n();
            }
            case 5: {
                return DefaultActionsManifest.d();
            }
            case 6: {
                return DefaultActionsManifest.c();
            }
            case 7: {
                return DefaultActionsManifest.f();
            }
            case 8: {
                return DefaultActionsManifest.p();
            }
            case 9: {
                return DefaultActionsManifest.a();
            }
            case 10: {
                return DefaultActionsManifest.g();
            }
            case 11: {
                return DefaultActionsManifest.o();
            }
            case 12: {
                return DefaultActionsManifest.m();
            }
            case 13: {
                return DefaultActionsManifest.b();
            }
            case 14: {
                return DefaultActionsManifest.k();
            }
            case 15: {
                return DefaultActionsManifest.i();
            }
            case 16: {
                return DefaultActionsManifest.e();
            }
            case 17: {
                return DefaultActionsManifest.j();
            }
            case 18: {
                return EnableFeatureAction.b();
            }
            case 19: {
                return FetchDeviceInfoAction.c();
            }
            case 20: {
                return FetchDeviceInfoAction.b();
            }
            case 21: {
                return FetchDeviceInfoAction.a();
            }
            case 22: {
                return OpenExternalUrlAction.c();
            }
            case 23: {
                return OpenExternalUrlAction.d();
            }
            case 24: {
                return OpenExternalUrlAction.b();
            }
            case 25: {
                return OpenExternalUrlAction.a();
            }
            case 26: {
                return PromptPermissionAction.a();
            }
            case 27: {
                return RateAppAction.b();
            }
            // Selector 28 has an empty label that leaves the switch, which makes it the only
            // selector that reaches RateAppAction.a below.
            case 28: 
        }
        return RateAppAction.a();
    }
}
