/*
 * Stand-in for the ad SDK's shake detector, which ShakeExpiryTask stops. It detects nothing
 * and logs the calls.
 */
package com.evnoza;

import android.util.Log;

class z {
	void d() {
		Log.i("z", "d");
	}

	void e() {
		Log.i("z", "e");
	}
}
