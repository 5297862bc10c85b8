/*
 * Stand-in for the ad SDK's controller. There is no ad server to ask, so loadAd reports
 * onAdFailed to its listener and no ad is shown.
 */
package com.evnoza;

import android.app.Activity;

public class AdController {
	private final String sectionId;
	private final AdListener listener;

	public AdController(Activity activity, String sectionId, AdListener listener) {
		this.sectionId = sectionId;
		this.listener = listener;
	}

	public void loadAd() {
		AdLog.i("AdController", "loadAd " + sectionId + ": no ad server");
		listener.onAdFailed();
	}
}
