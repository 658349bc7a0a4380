/*
 * Stand-in for the Airpush ad SDK, which no registry serves: only the members the app calls.
 * Each call is logged; no ad is shown and no network call is made.
 */
package com.yeVuifff.jRZPuKtm105638;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
		Log.i(TAG, "startPushNotification test=" + test);
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd");
	}

	public void startSmartWallAd() {
		Log.i(TAG, "startSmartWallAd");
	}
}
