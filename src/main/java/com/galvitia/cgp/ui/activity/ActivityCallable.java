/*
 * Wraps one of four deferred computations as a Callable chosen by the kind code, so the work runs
 * only when call() is invoked. Kind 0 looks up the stored user account through MainActivity's data
 * manager and its realm data source. Kinds 1 to 3 delegate to static methods of CrashlyticsCore,
 * FirebaseInstallations and AirshipComponentUtils, passing the target as the argument.
 */
package com.galvitia.cgp.ui.activity;

import com.galvitia.cgp.data.model.db.tunnel.UserAccount;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.urbanairship.util.AirshipComponentUtils;

import java.util.concurrent.Callable;

import reactive.ReactiveSources;

public final class ActivityCallable implements Callable {
    public final int kind;
    public final Object target;

    public ActivityCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                String tag = MainActivity.TAG;
                UserAccount userAccount = mainActivity.getDataManager().getRealmDataSource().findUserAccount();
                // A found account is wrapped by ReactiveSources.fromValue. When findUserAccount
                // returns null, the static field n.a is returned in its place.
                return userAccount != null ? ReactiveSources.fromValue(userAccount) : io.reactivex.internal.operators.observable.n.a;
            case 1:
                return CrashlyticsCore.b((CrashlyticsCore) obj);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) obj);
            default:
                // Every kind above 2, and any negative kind, lands here, so the target must then
                // be a Class.
                return AirshipComponentUtils.a((Class) obj);
        }
    }
}
