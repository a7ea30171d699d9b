package com.urbanairship.automation.limits.storage;

/**
 * Stand-in for com.urbanairship.automation.limits.storage.OccurrenceEntity of the Airship push
 * SDK, which no registry here serves: one occurrence counted against a frequency limit.
 */
public final class OccurrenceEntity {
    public final String constraintId;
    public final long timeStamp;

    public OccurrenceEntity(String constraintId, long timeStamp) {
        this.constraintId = constraintId;
        this.timeStamp = timeStamp;
    }
}
