package com.urbanairship.inputvalidation;

/**
 * Stand-in for com.urbanairship.inputvalidation.DefaultInputValidator of the Airship push SDK,
 * which no registry here serves: the default validator; only its log messages.
 */
public final class DefaultInputValidator {
    public static Object b(AirshipInputValidation.Request request) { return "Validating " + request.type + " input"; }
    public static Object d(AirshipInputValidation.Request request) { return "Invalid " + request.type + " input"; }
}
