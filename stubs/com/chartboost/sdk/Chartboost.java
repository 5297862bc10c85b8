/*
 * Stand-in for the Chartboost ad SDK, which is not served in the form that MainActivity calls
 * and has no ad server here. It logs what it is asked and never shows an ad.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static Chartboost shared;

	public static Chartboost sharedChartboost() {
		if (shared == null)
			shared = new Chartboost();
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		Log.i(TAG, "onCreate " + appId);
	}

	public void startSession() {
		Log.i(TAG, "startSession");
	}

	public void showInterstitial() {
		// This stub only logs, while the real Chartboost SDK displays an interstitial ad here.
		Log.i(TAG, "showInterstitial");
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	/** No ad is ever on screen, so the back press is never taken. */
	public boolean onBackPressed() {
		Log.i(TAG, "onBackPressed");
		return false;
	}
}
