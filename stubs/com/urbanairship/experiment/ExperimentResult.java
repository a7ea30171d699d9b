package com.urbanairship.experiment;

/**
 * Stand-in for com.urbanairship.experiment.ExperimentResult of the Airship push SDK, which no
 * registry here serves: an experiment's result.
 */
public final class ExperimentResult {
    public static final class Companion {
        private Companion() {}

        public static Object parseMessage() { return "Parsing experiment result"; }
    }
}
