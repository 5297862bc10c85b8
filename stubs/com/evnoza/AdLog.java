/*
 * Stand-in for the ad SDK's logger: writes to android.util.Log.
 */
package com.evnoza;

import android.util.Log;

final class AdLog {
	static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
