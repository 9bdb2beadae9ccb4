/*
 * Stand-in for the ad network's SDK, which is not rebuilt here: it sets the activity's layout
 * and shows no ad; an interstitial that is asked for is only logged.
 */
package com.supersonicstats.ra45;

import android.app.Activity;
import android.util.Log;

public class RAmanager {

	public static void setContentView(Activity activity, int layoutId, boolean banner) {
		activity.setContentView(layoutId);
	}

	public static void showInterstitial(Activity activity, Object listener) {
		Log.i("RAmanager", "interstitial asked for by " + activity.getClass().getSimpleName());
	}
}
