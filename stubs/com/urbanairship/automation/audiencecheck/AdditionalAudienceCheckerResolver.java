package com.urbanairship.automation.audiencecheck;

/**
 * Stand-in for com.urbanairship.automation.audiencecheck.AdditionalAudienceCheckerResolver of the
 * Airship push SDK, which no registry here serves: the audience checker; only its log message.
 */
public final class AdditionalAudienceCheckerResolver {
    public static Object resolveMessage() { return "Resolving additional audience check"; }
}
