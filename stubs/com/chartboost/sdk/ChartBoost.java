/*
 * Stand-in for the ChartBoost ad SDK, which no registry serves: only the members the app calls.
 * Each call is logged; no ad is shown and no network call is made.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {
	private static final String TAG = "ChartBoost";
	private static ChartBoost shared;

	private ChartBoost() {
	}

	public static ChartBoost getSharedChartBoost(Context context) {
		if (shared == null) {
			shared = new ChartBoost();
		}
		Log.i(TAG, "getSharedChartBoost");
		return shared;
	}

	public void setAppId(String appId) {
		Log.i(TAG, "setAppId " + appId);
	}

	public void setAppSignature(String appSignature) {
		Log.i(TAG, "setAppSignature " + appSignature);
	}

	public void install() {
		Log.i(TAG, "install");
	}

	public void showInterstitial() {
		Log.i(TAG, "showInterstitial");
	}
}
