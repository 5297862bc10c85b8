/*
 * Stand-in for the ad SDK's listener: the callbacks that MainActivity implements.
 */
package com.evnoza;

public interface AdListener {
	void onAdLoaded();
	void onAdHidden();
	void onAdCompleted();
	void onAdClosed();
	void onAdFailed();
	void onAdProgress();
	void onAdAlreadyCompleted();
	void onAdPaused();
	void onAdResumed();
	void onAdClicked();
}
