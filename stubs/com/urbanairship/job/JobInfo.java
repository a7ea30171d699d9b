package com.urbanairship.job;

/**
 * Stand-in for com.urbanairship.job.JobInfo of the Airship push SDK, which no registry here
 * serves: a job: its action.
 */
public final class JobInfo {
    public final String action;

    public JobInfo(String action) {
        this.action = action;
    }
}
