package com.urbanairship.actions;

import java.util.Map;

/**
 * Stand-in for com.urbanairship.actions.WalletLoadingActivity of the Airship push SDK, which no
 * registry here serves: the wallet pass download; only its response parsing.
 */
public final class WalletLoadingActivity {
    /** The pass URL of a 2xx response: its Location header. */
    public static Object G(int status, Map headers, String body) {
        return status >= 200 && status < 400 && headers != null ? headers.get("Location") : null;
    }
}
