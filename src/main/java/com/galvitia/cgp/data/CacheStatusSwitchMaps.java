/*
 * Builds two lookup tables that map each constant's ordinal in CacheEvaluation and Resource.Status
 * to a fixed case number from 1 to 4. A switch can then branch on these numbers instead of on raw
 * ordinals. Both arrays are filled once, when the class is first initialised.
 */
package com.galvitia.cgp.data;

import com.galvitia.cgp.data.cache.CacheEvaluation;

public abstract class CacheStatusSwitchMaps {
    public static final int[] $SwitchMap$com$galvitia$cgp$data$cache$CacheEvaluation;
    public static final int[] $SwitchMap$com$galvitia$cgp$data$Resource$Status;

    static {
        // Sized by the enum's constant count at run time. Any slot not assigned below stays 0.
        int[] evaluations = new int[CacheEvaluation.values().length];
        try {
            // Each assignment has its own guard, so a constant missing at run time leaves only its
            // own slot at 0 and does not abort class initialisation.
            evaluations[CacheEvaluation.NOT_FETCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            evaluations[CacheEvaluation.FETCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            evaluations[CacheEvaluation.REQUIRE_FETCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            evaluations[CacheEvaluation.PRE_FETCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvitia$cgp$data$cache$CacheEvaluation = evaluations;
        int[] statuses = new int[Resource.Status.values().length];
        try {
            // For example, statuses[SUCCESS.ordinal()] holds 1 and statuses[LOADING.ordinal()]
            // holds 4, whatever order the enum declares them in.
            statuses[Resource.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Resource.Status.NOT_MODIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Resource.Status.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvitia$cgp$data$Resource$Status = statuses;
    }
}
