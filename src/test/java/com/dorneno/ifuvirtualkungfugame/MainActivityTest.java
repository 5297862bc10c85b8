/*
 * Robolectric tests that start the app through StartApp.launch and then check what a user or the
 * system would notice. They look at drawable resource ids, the state and volume of each
 * MediaPlayer, the vibrator, dialogs, started intents and the log lines written by the stubbed ad
 * and analytics SDKs. A test must call launch first: it sets controller and activity, and every
 * helper reads them. The players list is filled by the create listener set in recordPlayers, so
 * played and last can find sounds by resource id. Tests that call launch twice keep the same
 * players list and the same ShadowLog, so their counts add up across both launches.
 */
package com.dorneno.ifuvirtualkungfugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Every MediaPlayer created during the test, oldest first. Nothing removes entries, so a
	 * released player stays in the list. This is why tests compare counts or use the newest entry.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void recordPlayers() {
		// This listener must be in place before launch, because the launch test expects bgsound1
		// to be playing as soon as setup ends.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/**
	 * This replaces controller and activity but does not pause, stop or destroy the previous
	 * activity. An empty argument list launches with no network connected.
	 */
	private MainActivity launch(int... connected) throws Exception {
		controller = StartApp.launch(connected);
		activity = controller.get();
		return activity;
	}

	/**
	 * Players are matched by the resource id their shadow records as the source, so one resource
	 * can match several players, for example after a resume.
	 */
	private List<MediaPlayer> played(int resId) {
		List<MediaPlayer> found = new ArrayList<>();
		for (MediaPlayer p : players)
			if (shadowOf(p).getSourceResId() == resId)
				found.add(p);
		return found;
	}

	private MediaPlayer last(int resId) {
		List<MediaPlayer> found = played(resId);
		// Returns null when the resource was never played, which lets a test assert that a sound
		// has not started yet.
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/**
	 * Each sample has y = 0 and z = 9.8, so only x changes between calls. Every event has
	 * timestamp 1, so the lockout test waits in real time instead.
	 */
	private void accelerate(float x) {
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {x, 0, 9.8f}).setTimestamp(1).build());
	}

	/** A calm sample, then two whose change passes the threshold. */
	private void shake() {
		accelerate(0);
		accelerate(8);
		accelerate(0);
	}

	private View tile(int position) {
		SlidingDrawer sd = activity.findViewById(R.id.slidingDrawer1);
		// The drawer is opened and the main looper idled so the GridView lays out its children.
		// Before that, getChildAt can return null.
		sd.open();
		shadowOf(Looper.getMainLooper()).idle();
		return ((GridView) activity.findViewById(R.id.content)).getChildAt(position);
	}

	private View button(String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches the given text anywhere in a view's text, ignoring case, and
		// searches only the activity's window. get(0) throws if nothing matches.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	private ListView musicList() {
		// The idle lets the dialog show. The list is read from the most recent dialog, so the
		// music dialog must be the last one opened.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
	}

	private int logged(String tag, String message) {
		int n = 0;
		// Lines are matched by prefix because some messages end with an id or key.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.startsWith(message))
				n++;
		return n;
	}

	private void touchDrawer() {
		// A single ACTION_UP at (10, 10) with down and event time 0. It counts as a touch but does
		// not open the drawer.
		activity.findViewById(R.id.slidingDrawer1).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	@Test
	public void launchShowsFirstSoundAndLoopsFirstTrackAtFullStream() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		ImageView picture = activity.findViewById(R.id.pozadinska_slika);
		assertEquals(R.drawable.img1, shadowOf(picture.getDrawable()).getCreatedFromResId());
		MediaPlayer music = last(R.raw.bgsound1);
		assertEquals(State.STARTED, shadowOf(music).getState());
		assertTrue(music.isLooping());
		// The track plays at 0.015 while the music stream itself is set to its maximum, as the
		// next assertion checks.
		assertEquals(0.015f, shadowOf(music).getLeftVolume(), 0);
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void helpDialogShowsOnFirstLaunchOnlyAndBothButtonsDismissIt() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.imageView3).performClick();
		assertFalse(help.isShowing());
		help.show();
		// The dialog is shown again so the second button can be tested, since the first click
		// dismissed it.
		help.findViewById(R.id.imageView2).performClick();
		assertFalse(help.isShowing());

		launch(ConnectivityManager.TYPE_WIFI);
		// A second launch shows no new dialog, so the latest dialog is still the same object.
		assertSame(help, ShadowDialog.getLatestDialog());
	}

	@Test
	public void pickingATileMakesItsSoundCurrentAndDisablesIt() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		assertEquals(9, ((GridView) activity.findViewById(R.id.content)).getAdapter().getCount());
		// Position 2 maps to img3 and sound3, so grid positions count from 0 and resource numbers
		// from 1. The prelaz sound starts at once, but the picture changes only after idling for a
		// second.
		tile(2).performClick();
		assertEquals(State.STARTED, shadowOf(last(R.raw.prelaz)).getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ImageView picture = activity.findViewById(R.id.pozadinska_slika);
		assertEquals(R.drawable.img3, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertFalse(((SlidingDrawer) activity.findViewById(R.id.slidingDrawer1)).isOpened());

		View current = tile(2);
		assertFalse(current.isEnabled());
		StateListDrawable look = (StateListDrawable) current.getBackground();
		// A disabled tile's StateListDrawable shows item 0.
		assertSame(look.getStateDrawable(0), look.getCurrent()); // item 0 is the disabled look
		assertTrue(tile(0).isEnabled());

		shake();
		// After the pick, a shake plays sound3 once.
		assertEquals(1, played(R.raw.sound3).size());
	}

	@Test
	public void twoStrongSamplesPlayTheSoundAndVibrate() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		// The changes are 8 and then 8. After the first change nothing has played, and the second
		// one plays the sound at volume 0.5 with a 200 ms vibration.
		accelerate(0);
		accelerate(8);
		assertNull(last(R.raw.sound1));
		accelerate(0);
		ShadowMediaPlayer sound = shadowOf(last(R.raw.sound1));
		assertEquals(State.STARTED, sound.getState());
		assertEquals(0.5f, sound.getLeftVolume(), 0);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void calmSampleDisarmsAndLockoutDropsShakesForAMoment() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		accelerate(0);
		accelerate(8);
		accelerate(8);
		accelerate(0);
		assertEquals(0, played(R.raw.sound1).size());
		accelerate(8);
		assertEquals(1, played(R.raw.sound1).size());
		accelerate(0);
		assertEquals(1, played(R.raw.sound1).size());
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		accelerate(8);
		assertEquals(2, played(R.raw.sound1).size());
	}

	@Test
	public void volumeBarSetsTheShakeVolumeOnTheLogCurve() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		((SeekBar) activity.findViewById(R.id.volume_bar)).setProgress(20);
		shake();
		// At progress 20 the volume is 1 - ln 20 / ln 40 = 1 - 2.9957 / 3.6889, which is about
		// 0.188.
		assertEquals(1 - Math.log(20) / Math.log(40), shadowOf(last(R.raw.sound1)).getLeftVolume(), 1e-6);
	}

	@Test
	public void musicDialogMutesOnRowZeroAndPlaysTheChosenTrack() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		View musicButton = activity.findViewById(R.id.background_sound_button);
		musicButton.performClick();
		ListView list = musicList();
		// The dialog has four rows: row 0 mutes, and rows 1 to 3 stand for tracks, with row n
		// playing bgsoundn. Row 1 is checked at launch because bgsound1 is playing.
		assertEquals(4, list.getAdapter().getCount());
		RadioButton current = (RadioButton) list.getChildAt(1);
		assertTrue(current.isChecked());
		assertEquals(activity.getResources().getStringArray(R.array.bg_sound_names)[1], current.getText());
		ShadowMediaPlayer first = shadowOf(last(R.raw.bgsound1));
		list.getChildAt(0).performClick();
		// Choosing mute releases the playing track (state END) and switches the button to its mute
		// background.
		assertEquals(State.END, first.getState());
		assertEquals(R.drawable.music_mute_btn_layout, shadowOf(musicButton.getBackground()).getCreatedFromResId());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// This reopens the list through the "Tracks" view in the activity's window rather than
		// through the music button.
		button("Tracks").performClick();
		musicList().getChildAt(2).performClick();
		MediaPlayer second = last(R.raw.bgsound2);
		assertEquals(State.STARTED, shadowOf(second).getState());
		assertTrue(second.isLooping());
		assertEquals(R.drawable.music_btn_layout, shadowOf(musicButton.getBackground()).getCreatedFromResId());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shareOffersTheStoreLink() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		button("Share").performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The chooser wraps an ACTION_SEND intent whose subject is the app name plus " android
		// app" and whose text is the Play Store link for package_id.
		assertEquals(activity.getString(R.string.app_name) + " android app", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=" + activity.getString(R.string.package_id),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void fifthDrawerTouchOrPickOfALaunchShowsTheInterstitialOnce() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		// Four touches in the first launch and four in the second show no ad, so the count starts
		// again with each launch.
		for (int i = 0; i < 4; i++)
			touchDrawer();
		launch(ConnectivityManager.TYPE_WIFI);
		for (int i = 0; i < 4; i++)
			touchDrawer();
		assertEquals(0, logged("Chartboost", "showInterstitial"));
		// Picking a tile is the fifth event of this launch and shows the interstitial once. The
		// touches after it show nothing more.
		tile(4).performClick();
		assertEquals(1, logged("Chartboost", "showInterstitial"));
		touchDrawer();
		touchDrawer();
		assertEquals(1, logged("Chartboost", "showInterstitial"));
	}

	@Test
	public void backFinishesThroughTheFailedAdOrChartboost() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		// The back key, handled through onKeyDown, is consumed and finishes the activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());

		launch(ConnectivityManager.TYPE_WIFI);
		// The Chartboost stub's onBackPressed logs and returns false, so the activity finishes on
		// its own.
		activity.onBackPressed();
		assertEquals(1, logged("Chartboost", "onBackPressed"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void stopReleasesMusicAndSensorResumeRestartsThemDestroyRestoresVolume() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		ShadowMediaPlayer music = shadowOf(last(R.raw.bgsound1));
		// Stopping ends the music player and unregisters every sensor listener.
		controller.pause().stop();
		assertEquals(State.END, music.getState());
		assertTrue(shadowOf(sm).getListeners().isEmpty());
		controller.restart().resume();
		// The resume creates a new bgsound1 player, so last() returns that player and not the
		// released one.
		assertEquals(State.STARTED, shadowOf(last(R.raw.bgsound1)).getState());
		assertFalse(shadowOf(sm).getListeners().isEmpty());
		controller.pause().stop().destroy();
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// After destroy, the music stream volume is 0.
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void resumeWhenMutedKeepsSilentButListens() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		activity.findViewById(R.id.background_sound_button).performClick();
		// Row 0 mutes. After that, stop and resume create no bgsound1 player, but the
		// accelerometer listener comes back.
		musicList().getChildAt(0).performClick();
		int tracks = played(R.raw.bgsound1).size();
		controller.pause().stop().restart().resume();
		assertEquals(tracks, played(R.raw.bgsound1).size());
		assertFalse(shadowOf(sm).getListeners().isEmpty());
	}

	@Test
	public void analyticsSessionsStartOnlyOnline() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		int started = logged("FlurryAgent", "onStartSession");
		assertTrue(started > 0);
		controller.pause().stop();
		// Going offline between launches must not start a new session. The log is cleared so only
		// the offline launch is counted.
		assertEquals(1, logged("FlurryAgent", "onEndSession"));
		controller.restart().resume();
		assertEquals(started + 1, logged("FlurryAgent", "onStartSession"));

		ShadowLog.clear();
		launch();
		controller.pause().stop().restart().resume();
		assertEquals(0, logged("FlurryAgent", "onStartSession"));
	}

	@Test
	public void onlyAConnectedWifiOrMobileNetworkCountsAsOnline() throws Exception {
		// StartApp marks WIFI and MOBILE disconnected unless they are given. So MOBILE alone
		// counts as online, while BLUETOOTH alone or no network counts as offline.
		assertTrue(launch(ConnectivityManager.TYPE_MOBILE).isOnline());
		assertFalse(launch(ConnectivityManager.TYPE_BLUETOOTH).isOnline());
		assertFalse(launch().isOnline());
	}

	@Test
	public void pushAdsStartWithTheApplicationContext() throws Exception {
		launch(ConnectivityManager.TYPE_WIFI);
		// The WeltaTro stub logs the context's toString, so the match shows that the application
		// context, not the activity, was passed.
		assertEquals(1, logged("WeltaTro", "started with " + activity.getApplicationContext()));
	}
}
