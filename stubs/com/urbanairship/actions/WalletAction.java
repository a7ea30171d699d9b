package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.WalletAction of the Airship push SDK, which no registry
 * here serves: the wallet action; only its log messages.
 */
public final class WalletAction {
    public static Object e() { return "Loading wallet pass"; }
    public static Object f() { return "Wallet pass loaded"; }
    public static Object g() { return "Wallet pass failed"; }
}
