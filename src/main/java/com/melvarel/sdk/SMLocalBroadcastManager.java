package com.melvarel.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Wrapper for the LocalBroadcastManager class. If the class is not available,
 * a message is logged and no broadcast is sent.
 */
class SMLocalBroadcastManager {
	/**
	 * Looks up the class by name first, so a missing class only produces a debug log. Other
	 * failures are logged as errors, and the method never throws.
	 */
	static void sendBroadcast(Context c, Intent intent) {
		try {
			Class.forName("androidx.localbroadcastmanager.content.LocalBroadcastManager");

			LocalBroadcastManager.getInstance(c).sendBroadcast(intent);
		} catch (ClassNotFoundException cnfe) {
			SMLog.d("SM_SDK", "LocalBroadcastManager class not found. You need to use the observers.");
		} catch (Exception e) {
			SMLog.e("SM_SDK", "Error while trying to send a local broadcast", e);
		}
	}

}
