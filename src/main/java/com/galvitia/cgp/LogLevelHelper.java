package com.galvitia.cgp;

import ch.qos.logback.classic.Level;

/**
 * Returns 1 when the INFO level lies below WARN, else 2.
 */
public final class LogLevelHelper {

    /**
     * Logback orders levels by levelInt, and INFO lies below WARN, so this returns 1.
     */
    public static int logLevelFlag() {
        return Level.INFO.levelInt  < Level.WARN.levelInt ?
                1 : 2;
    }

}
