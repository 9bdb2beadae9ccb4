/*
 * Drives CrackedActivity in a simulated Android host and checks three behaviours. A touch on the
 * preparation view swaps in the cracked main view, plays the smash sound on one MediaPlayer,
 * vibrates for 100 ms and releases the player once the sound ends. The options panel shows the
 * settings item. A back press asks RAmanager for an interstitial and leaves the activity open.
 * Each test builds its own activity through launch.
 */
package com.bralerio.blastyourscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Launches CrackedActivity as Robolectric hosts it; running this class starts the app. */
@RunWith(RobolectricTestRunner.class)
public class CrackedActivityTest {

	/**
	 * setup() runs the activity through create, start and resume, so its views exist and accept
	 * touches when this returns.
	 */
	private CrackedActivity launch() {
		return Robolectric.buildActivity(CrackedActivity.class).setup().get();
	}

	@Test
	public void touchCracksTheScreen() {
		// The host's decoder knows the sound, as a device's would.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://com.bralerio.blastyourscreen/" + R.raw.smash),
				new ShadowMediaPlayer.MediaInfo(500, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer made after this point is recorded, so the test can count them and
		// follow each one's state.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		CrackedActivity activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		View prep = activity.findViewById(R.id.prepView);
		// Before any touch, the preparation view is the first child of the window's content frame.
		assertSame(prep, content.getChildAt(0));

		// A lone ACTION_DOWN at (10, 10) is enough; no ACTION_UP is sent.
		prep.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));

		assertSame(activity.mainView, content.getChildAt(0));
		// Exactly one player must be made, so a single touch plays the sound once.
		assertEquals(1, players.size());
		assertEquals(R.raw.smash, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		// Once the sound has played, its player is released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		// Either cracked layout may be picked: both must inflate as the LinearLayout that is cast.
		LayoutInflater inflater = LayoutInflater.from(activity);
		assertTrue(inflater.inflate(R.layout.main, null) instanceof LinearLayout);
		assertTrue(inflater.inflate(R.layout.main1, null) instanceof LinearLayout);
	}

	@Test
	public void optionsMenuHasSettings() {
		CrackedActivity activity = launch();
		// The window asks for the options panel's menu through this callback.
		Menu menu = new RoboMenu(activity);
		// Returning true means the options panel will be shown with this menu.
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals(activity.getString(R.string.action_settings),
				menu.findItem(R.id.action_settings).getTitle());
	}

	@Test
	public void backAsksForAnInterstitialAndStays() {
		CrackedActivity activity = launch();
		// Both the press and the release are sent, because Activity acts on the back key when it
		// is released.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// RAmanager writes one line under this tag per interstitial request, so one entry means
		// one request.
		assertEquals(1, ShadowLog.getLogsForTag("RAmanager").size());
		assertFalse(activity.isFinishing());
	}
}
