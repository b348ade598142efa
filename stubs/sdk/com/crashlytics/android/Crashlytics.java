/*
 * Stand-in for Crashlytics' kit (com.crashlytics.android.Crashlytics, shortened to afw in the first commit),
 * the crash-reporting service UnlockMulaahLandingActivity starts through Fabric.with: it reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
