/*
 * Packs many no-argument suppliers, used by metered usage, system-settings permission, push,
 * manifest, web view, in-app message, JavaScript bridge, message center action and message center
 * theme code, into one class chosen by an integer selector. The selector is fixed at construction,
 * and each invoke reruns its case without caching anything. Nearly all cases forward to a static
 * method and return whatever that method returns.
 */
package com.urbanairship.meteredusage;

import androidx.compose.runtime.f0_2;

import com.urbanairship.iam.content.InAppMessageDisplayContent;
import com.urbanairship.iam.info.InAppMessageButtonInfo;
import com.urbanairship.iam.info.InAppMessageTextInfo;
import com.urbanairship.javascript.NativeBridge;
import com.urbanairship.messagecenter.actions.MessageCenterAction;
import com.urbanairship.messagecenter.compose.ui.theme.MsgCenterThemeKt;
import com.urbanairship.permission.SystemSettingsLauncher;
import com.urbanairship.push.IncomingPushRunnable;
import com.urbanairship.push.NotificationProxyActivity;
import com.urbanairship.push.NotificationProxyReceiver;
import com.urbanairship.push.PushProviderType;
import com.urbanairship.util.ManifestUtils;
import com.urbanairship.webkit.AirshipWebViewClient;

import d0.e0_2;

import i0.c_2;

import kotlin.jvm.functions.Function0;

import rd.e_2;

public final class MeteredUsageSupplier implements Function0 {
    public final int kind$annotations;

    public MeteredUsageSupplier(int i2) {
        this.kind$annotations = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 28 map to specific cases. Any value outside that range, including a
        // negative one, reaches the default branch and returns MsgCenterThemeKt.f().
        switch (this.kind$annotations) {
            case 0:
                return AirshipMeteredUsage.e();
            case 1:
                return AirshipMeteredUsage.f();
            case 2:
                return AirshipMeteredUsage.d();
            case 3:
                return SystemSettingsLauncher.d();
            case 4:
                return SystemSettingsLauncher.b();
            case 5:
                return SystemSettingsLauncher.c();
            case 6:
                return SystemSettingsLauncher.a();
            case 7:
                return IncomingPushRunnable.a();
            case 8:
                return NotificationProxyActivity.c();
            case 9:
                return NotificationProxyReceiver.a();
            case 10:
                return PushProviderType.a();
            case 11:
                return ManifestUtils.a();
            case 12:
                return ManifestUtils.b();
            case 13:
                return AirshipWebViewClient.a();
            case 14:
                // This is the only case that allocates a new object itself, so every invocation
                // returns a separate e0_2 instance.
                return new e0_2(0);
            case 15:
                return InAppMessageDisplayContent.a();
            case 16:
                return InAppMessageDisplayContent.CREATOR.a();
            case 17:
                return InAppMessageButtonInfo.b();
            case 18:
                return InAppMessageButtonInfo.a();
            case 19:
                return InAppMessageTextInfo.b();
            case 20:
                return NativeBridge.d();
            case 21:
                // The arithmetic result is a primitive, so it is boxed to satisfy the Object
                // return type.
                return e_2.b.c(2147418112) + 65536;
            case 22:
                f0_2 value = i0.a_2.a;
                return null;
            case 23:
                return c_2.b;
            case 24:
                // This case never returns a value. Every invocation throws, with the message
                // naming the missing CompositionLocal.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 25:
                return MessageCenterAction.a();
            case 26:
                return MsgCenterThemeKt.b();
            case 27:
                return MsgCenterThemeKt.d();
            case 28:
                return MsgCenterThemeKt.c();
            default:
                return MsgCenterThemeKt.f();
        }
    }
}
