/*
 * Zero-argument function that captures a JobInfo and an index and, when invoked, routes the job to
 * one of three JobRunner.DefaultRunner methods: 0 to c(), 1 to a(), and any other index to d().
 */
package com.urbanairship.job;

import kotlin.jvm.functions.Function0;

public final class JobRunnerSupplier implements Function0 {
    public final int index;
    public final JobInfo jobInfo;

    public JobRunnerSupplier(JobInfo jobInfo, int i) {
        this.index = i;
        this.jobInfo = jobInfo;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        JobInfo jobInfo = this.jobInfo;
        switch (i) {
            case 0:
                return JobRunner.DefaultRunner.c(jobInfo);
            case 1:
                return JobRunner.DefaultRunner.a(jobInfo);
            default:
                return JobRunner.DefaultRunner.d(jobInfo);
        }
    }
}
