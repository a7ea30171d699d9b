/*
 * Binds one String to a Kotlin Function0 that passes it to one of twenty-three calls spread over
 * analytics, layout, automation, channel, asset cache, job and message center classes; the integer
 * fixed at construction picks the call, and invoke() returns that call's result each time it runs.
 */
package com.urbanairship.analytics;

import com.urbanairship.android.layout.property.HexColor;
import com.urbanairship.automation.utils.RetryingQueue;
import com.urbanairship.channel.AirshipChannel$editTagGroups$1;
import com.urbanairship.iam.assets.DefaultAirshipCachedAssets;
import com.urbanairship.iam.info.InAppMessageTextInfo;
import com.urbanairship.job.JobRunner;
import com.urbanairship.messagecenter.compose.ui.DefaultMessageCenterListViewModel;
import com.urbanairship.messagecenter.compose.ui.DefaultMessageCenterMessageViewModel;
import com.urbanairship.messagecenter.ui.view.MessageListViewModel;
import com.urbanairship.messagecenter.ui.view.MessageViewModel;

import kotlin.jvm.functions.Function0;

public final class StringArgSupplier implements Function0 {
    /**
     * Meaningful values are 0 to 21; any other value, negative or larger, falls to the default
     * call.
     */
    public final int variant;
    /**
     * Passed unchanged to whichever call the variant picks; it is not checked for null here.
     */
    public final String argument;

    public StringArgSupplier(String str, int i) {
        this.variant = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        // Both fields are final, so every invoke() on one instance runs the same call with the
        // same argument.
        int i = this.variant;
        String str = this.argument;
        // Cases are grouped by target class: 0-1 Analytics, 2 HexColor, 3-7 RetryingQueue, 8 tag
        // group editing, 9-14 cached assets, 15 JobRunner, 16-21 the message center view models.
        switch (i) {
            case 0:
                // Example: a supplier built with "sync" and variant 3 returns
                // RetryingQueue.operationStartedMessage("sync") on every invoke().
                return Analytics.identifierMessage(str);
            case 1:
                return Analytics.metadataMessage(str);
            case 2:
                return HexColor.invalidColorMessage(str);
            case 3:
                return RetryingQueue.operationStartedMessage(str);
            case 4:
                return RetryingQueue.operationSucceededMessage(str);
            case 5:
                return RetryingQueue.operationRetryMessage(str);
            case 6:
                return RetryingQueue.operationFailedMessage(str);
            case 7:
                return RetryingQueue.operationQueuedMessage(str);
            case 8:
                return AirshipChannel$editTagGroups$1.tagGroupMessage(str);
            case 9:
                return DefaultAirshipCachedAssets.cacheMissMessage(str);
            case 10:
                return DefaultAirshipCachedAssets.cachedPathMessage(str);
            case 11:
                return DefaultAirshipCachedAssets.cacheErrorMessage(str);
            case 12:
                return ((DefaultAirshipCachedAssets.CREATOR) null).readPathMessage(str);
            case 13:
                return ((DefaultAirshipCachedAssets.CREATOR) null).readUrlMessage(str);
            case 14:
                return ((DefaultAirshipCachedAssets.CREATOR) null).readErrorMessage(str);
            case 15:
                return JobRunner.DefaultRunner.jobFailedMessage(str);
            case 16:
                return DefaultMessageCenterListViewModel.deleteMessageMessage(str);
            case 17:
                return DefaultMessageCenterMessageViewModel.loadMessageMessage(str);
            case 18:
                return DefaultMessageCenterMessageViewModel.deleteMessageMessage(str);
            case 19:
                return MessageListViewModel.deleteMessageMessage(str);
            case 20:
                return MessageViewModel.loadMessageMessage(str);
            case 21:
                return MessageViewModel.deleteMessageMessage(str);
            default:
                // Reached for variant 22 and for every value outside 0 to 21, e.g. -1 or 40.
                return InAppMessageTextInfo.invalidTextMessage(str);
        }
    }
}
