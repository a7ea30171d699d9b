/*
 * Handles an AppUpdateInfo from the Play in-app update API in one of two modes picked by kind. One
 * mode starts an update flow through InAppUpdateHelper; the other calls the helper's
 * onUpdateDownloaded or starts a flow. Both modes always return Unit, so the outcome shows only
 * through calls on the helper or a log line.
 */
package com.galvitia.cgp.utils;

import appupdate.InAppUpdateHelper;

import ch.qos.logback.classic.Logger;

import com.galvitia.cgp.CommonHelpers;
import com.galvitia.cgp.ui.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateAvailabilityHandler implements Function1<AppUpdateInfo, Unit> {
    public final int kind;
    public final InAppUpdateHelper holder;

    public UpdateAvailabilityHandler(InAppUpdateHelper holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(AppUpdateInfo updateInfo) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        InAppUpdateHelper holder = this.holder;
        switch (kind) {
            case 0:
                int availability = updateInfo.updateAvailability();
                // Only an availability of 2 can start a flow. Any other value is logged instead;
                // for example, a value of 1 builds a message from 1 and the prefix and logs it
                // when a logger is set.
                if (availability == 2) {
                    // Start the first update type that is allowed.
                    for (Integer updateType : new Integer[]{0, 1}) {
                        int type = updateType.intValue();
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(type))) {
                            MainActivity mainActivity = (MainActivity) holder.getActivity();
                            holder.startUpdateFlow(updateInfo, type);
                            return unit;
                        }
                    }
                    // Reached only when neither type 0 nor type 1 is allowed; nothing is started
                    // and nothing is logged.
                    return unit;
                }
                String message = CommonHelpers.concatIntString(availability, "updateAvailability = ", "message");
                Logger logger = AppLogger.logger;
                // AppLogger.logger may be null, in which case the message is dropped without a
                // trace.
                if (logger != null) {
                    CommonHelpers.logDebugMessage("k", " : ", message, logger);
                }
                return unit;
            default:
                // When type 0 is allowed, only the install status is checked and availability is
                // never read. Otherwise a flow of type 1 starts only when availability equals 3.
                if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                    if (updateInfo.installStatus() == 11) {
                        holder.onUpdateDownloaded();
                    }
                } else if (updateInfo.updateAvailability() == 3) {
                    MainActivity mainActivity = (MainActivity) holder.getActivity();
                    holder.startUpdateFlow(updateInfo, 1);
                }
                return unit;
        }
    }
}
