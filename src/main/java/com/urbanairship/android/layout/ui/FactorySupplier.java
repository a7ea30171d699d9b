/*
 * Puts thirty no-argument calls from the layout, automation, contact, experiment, HTTP, in-app
 * message and metered-usage code behind one Kotlin Function0. The int given at construction picks
 * the call. Each invoke reads that int again and returns the call's result unchanged.
 */
package com.urbanairship.android.layout.ui;

import com.urbanairship.automation.audiencecheck.AdditionalAudienceCheckerResolver;
import com.urbanairship.automation.storage.AutomationStoreMigrator;
import com.urbanairship.contacts.Contact;
import com.urbanairship.contacts.Contact$editTagGroups$1;
import com.urbanairship.deferred.DeferredResolver;
import com.urbanairship.embedded.AirshipEmbeddedView;
import com.urbanairship.experiment.ExperimentManager;
import com.urbanairship.experiment.ExperimentResult;
import com.urbanairship.http.DefaultRequestSession;
import com.urbanairship.iam.actions.CancelSchedulesAction;
import com.urbanairship.iam.adapter.DisplayFinishedCallback;
import com.urbanairship.iam.adapter.InAppMessageDisplayListener;
import com.urbanairship.iam.adapter.html.HtmlActivity;
import com.urbanairship.iam.adapter.layout.LayoutListener;
import com.urbanairship.iam.analytics.MessageDisplayHistoryStore;
import com.urbanairship.meteredusage.AirshipMeteredUsage;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    // Selects which supplier this instance dispatches to.
    public final int mode;

    /**
     * The mode is stored as given with no range check, so a value outside 0 to 28 only takes
     * effect when invoke runs.
     */
    public FactorySupplier(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 through 28 each select one call, and every other value, including negatives and
        // anything above 28, goes to the default branch. For example, mode 4 returns
        // Contact.identifyMessage(), while mode 29 and mode -1 both return
        // AirshipMeteredUsage.storeMessage().
        switch (this.mode) {
            case 0:
                return ThomasLayoutViewFactory.modelMessage();
            case 1:
                return ThomasLayoutViewFactory.viewMessage();
            case 2:
                return AdditionalAudienceCheckerResolver.resolveMessage();
            case 3:
                return AutomationStoreMigrator.migrateMessage();
            // Modes 4 through 12 all read from Contact, each through a different method, and mode
            // 13 reads from its tag-group editing helper.
            case 4:
                return Contact.identifyMessage();
            case 5:
                return Contact.resetMessage();
            case 6:
                return Contact.loginMessage();
            case 7:
                return Contact.attributesMessage();
            case 8:
                return Contact.subscriptionsMessage();
            case 9:
                return Contact.channelMessage();
            case 10:
                return Contact.tagsMessage();
            case 11:
                return Contact.registerMessage();
            case 12:
                return Contact.validateMessage();
            case 13:
                return Contact$editTagGroups$1.editMessage();
            case 14:
                return DeferredResolver.resolveMessage();
            case 15:
                return AirshipEmbeddedView.displayMessage();
            case 16:
                return ExperimentManager.evaluateMessage();
            case 17:
                return ((ExperimentResult.Companion) null).parseMessage();
            case 18:
                return DefaultRequestSession.requestMessage();
            case 19:
                return CancelSchedulesAction.cancelMessage();
            case 20:
                return DisplayFinishedCallback.finishMessage();
            case 21:
                return InAppMessageDisplayListener.displayMessage();
            // Modes 22 to 24 all come from HtmlActivity and differ only in which message method is
            // called.
            case 22:
                return HtmlActivity.loadMessage();
            case 23:
                return HtmlActivity.closeMessage();
            case 24:
                return HtmlActivity.errorMessage();
            case 25:
                return LayoutListener.eventMessage();
            case 26:
                return MessageDisplayHistoryStore.historyMessage();
            // Modes 27 and 28 and the default branch all come from AirshipMeteredUsage.
            case 27:
                return AirshipMeteredUsage.configMessage();
            case 28:
                return AirshipMeteredUsage.uploadMessage();
            default:
                return AirshipMeteredUsage.storeMessage();
        }
    }
}
