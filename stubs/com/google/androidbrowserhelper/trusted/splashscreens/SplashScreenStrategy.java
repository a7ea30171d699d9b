/*
 * Stand-in for androidbrowserhelper's SplashScreenStrategy (not served here): the type that TwaLauncher.launch
 * takes for a Trusted Web Activity's splash screen; the Auth0 SDK passes none.
 */
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
