/*
 * Shows a prep screen and, on the first touch, swaps it for one of two layouts picked at random in
 * onCreate, then plays a short sound and vibrates. The touch listener reads mainView, so onCreate
 * must fill it before any touch arrives.
 */
package com.bralerio.blastyourscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.supersonicstats.ra45.RAmanager;

import java.util.Random;

public class CrackedActivity extends Activity {

	AlertDialog alert;
	protected static final int STATE_INIT_FROM_WIDGET = 11;

	int state;
	private int current_start_state = 0;
	Handler handlerUI;
	/**
	 * Set once in onCreate to main or main1; the touch listener on the prep layout shows it.
	 */
	LinearLayout mainView;

	private final String TAG = CrackedActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		RAmanager.setContentView(this, R.layout.prep, true);
		LinearLayout Llayout;
		Llayout = findViewById(R.id.prepView);
		LayoutInflater li = LayoutInflater.from(this);

		Random rnd = new Random();
		// nextInt(2) yields 0 or 1, so each layout has an even chance: 0 picks main, 1 picks
		// main1.
		int wybor = rnd.nextInt(2);

		if (wybor == 0) {
			mainView = (LinearLayout) li.inflate(R.layout.main, null);
		} else {
			mainView = (LinearLayout) li.inflate(R.layout.main1, null);
		}

		Llayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Swapping the content takes the prep layout, and so this listener's view, off the
				// screen.
				setContentView(mainView);
				// Each touch creates a new player, released once the sound has played.
				MediaPlayer sound1 = MediaPlayer.create(CrackedActivity.this,
						R.raw.smash);
				sound1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				sound1.start();
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				// Returning false leaves the event unconsumed, so it goes on to the view's own
				// touch handling.
				return false;
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_settings, menu);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so Back does not finish the activity by itself; only
		// this call runs.
		RAmanager.showInterstitial(this, null);
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
