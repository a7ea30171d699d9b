package com.urbanairship.experiment;

/**
 * Stand-in for com.urbanairship.experiment.ExperimentManager of the Airship push SDK, which no
 * registry here serves: the experiment manager; only its log message.
 */
public final class ExperimentManager {
    public static Object evaluateMessage() { return "Evaluating experiments"; }
}
