package com.galvitia.cgp.utils;

import appupdate.AppUpdateHolder;

import ch.qos.logback.classic.Logger;

import com.galvitia.cgp.CommonHelpers;
import com.galvitia.cgp.ui.activity.MainActivity;

public final class UpdateAvailabilityHandler implements nd.l_2 {
    public final int kind;
    public final AppUpdateHolder holder;

    public UpdateAvailabilityHandler(AppUpdateHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Every path returns unit; the result carries nothing else.
        ad.e0_2 unit = ad.e0_2.a;
        AppUpdateHolder holder = this.holder;
        na.a_2 updateInfo = (na.a_2) value;
        switch (kind) {
            case 0:
                int availability = updateInfo.a;
                if (availability == 2) {
                    // Start the first update type that is allowed.
                    for (Integer updateType : new Integer[]{0, 1}) {
                        int type = updateType.intValue();
                        if (updateInfo.a(na.n.a(type)) != null) {
                            na.b_2 manager = holder.getUpdateManager();
                            MainActivity mainActivity = (MainActivity) holder.activity;
                            ((na.f_2) manager).b(updateInfo, type, mainActivity);
                            return unit;
                        }
                    }
                    return unit;
                }
                // Any other availability value is only logged, and only when AppLogger.logger is
                // set.
                String message = CommonHelpers.concatIntString(availability, "updateAvailability = ", "message");
                Logger logger = AppLogger.logger;
                if (logger != null) {
                    CommonHelpers.logDebugMessage("k", " : ", message, logger);
                }
                return unit;
            default:
                // When type 0 is allowed, only status 11 acts; when it is not allowed,
                // availability 3 restarts the flow with type 1.
                if (updateInfo.a(na.n.a(0)) != null) {
                    if (updateInfo.b == 11) {
                        holder.onUpdateDownloaded();
                    }
                } else if (updateInfo.a == 3) {
                    na.b_2 manager = holder.getUpdateManager();
                    MainActivity mainActivity = (MainActivity) holder.activity;
                    ((na.f_2) manager).b(updateInfo, 1, mainActivity);
                }
                return unit;
        }
    }
}
