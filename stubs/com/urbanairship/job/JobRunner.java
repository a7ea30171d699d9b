package com.urbanairship.job;

/**
 * Stand-in for com.urbanairship.job.JobRunner of the Airship push SDK, which no registry here
 * serves: runs the SDK's jobs.
 */
public interface JobRunner {
    final class DefaultRunner {
        private DefaultRunner() {}

        public static Object a(JobInfo job) { return "Running job " + job.action; }
        public static Object c(JobInfo job) { return "Job finished " + job.action; }
        public static Object d(JobInfo job) { return "Job rescheduled " + job.action; }
        public static Object jobFailedMessage(String action) { return "Job failed " + action; }
    }
}
