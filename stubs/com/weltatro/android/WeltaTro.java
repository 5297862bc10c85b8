/*
 * Stand-in for the WeltaTro push ad service, which has no server here. It logs its start and
 * contacts nothing.
 */
package com.weltatro.android;

import android.content.Context;
import android.util.Log;

public class WeltaTro {
	public WeltaTro(Context context) {
		Log.i("WeltaTro", "started with " + context);
	}
}
