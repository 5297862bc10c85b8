/*
 * Starts the app's launcher activity under Robolectric and first sets up the device state it
 * needs: network info for chosen types, media info for every player, and an accelerometer.
 * MainActivityTest uses launch as its entry point. The start test renders the resulting screen,
 * with any showing dialog, into a PNG file. Each call to launch resets the network setup, so a
 * test can launch again with different connectivity.
 */
package com.dorneno.ifuvirtualkungfugame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a launcher would: `mvn -B test -Dtest=StartApp`. The host gives only what a
 * device would (media info, an accelerometer, a WIFI network); the screen is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/**
	 * Gives the host's part, then launches the manifest's launcher activity. The network types
	 * given are connected; WIFI and MOBILE are there and down unless given.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> launch(int... connected) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both types are first marked disconnected so a connection from an earlier launch in the
		// same test does not carry over. The types given then overwrite these entries.
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
			shadowOf(cm).setNetworkInfo(type, networkInfo(type, false));
		for (int type : connected)
			shadowOf(cm).setNetworkInfo(type, networkInfo(type, true));
		// ShadowMediaPlayer rejects a data source it has no MediaInfo for. Giving a default for
		// every source lets any raw resource load.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added only when missing so that relaunching in the same test does not
		// register a second accelerometer.
		if (sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class comes from the manifest's launcher intent, so T is unchecked and set
		// by the caller. If no launcher activity is declared, intent is null and this line throws.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and makes the activity visible.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	private static NetworkInfo networkInfo(int type, boolean connected) {
		// Every network is marked available, and its connected flag and detailed state follow the
		// argument.
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED
				: DetailedState.DISCONNECTED, type, 0, true, connected);
		// The type name is set so that getTypeName reports the same name a device would give for
		// this type, such as "WIFI".
		ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(type));
		return info;
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch(ConnectivityManager.TYPE_WIFI).get();
		View main = activity.getWindow().getDecorView();
		// The bitmap takes its size from the decor view after setup has laid it out. createBitmap
		// throws if either side is 0.
		Bitmap screen = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		main.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View d = dialog.getWindow().getDecorView();
			// 128 of 255 alpha darkens the screen by about half. The translate centres the dialog:
			// a 1080-wide screen and an 800-wide dialog give an offset of 140.
			canvas.drawARGB(128, 0, 0, 0);
			canvas.translate((main.getWidth() - d.getWidth()) / 2f, (main.getHeight() - d.getHeight()) / 2f);
			d.draw(canvas);
		}
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}
}
