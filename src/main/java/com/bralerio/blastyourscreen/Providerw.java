/*
 * Drives the home-screen widget: each update inflates providerek, makes a tap open CrackedActivity
 * and pushes the views to every instance of this provider. The launch intent and its PendingIntent
 * sit in static fields, built on the first update and reused after.
 */
package com.bralerio.blastyourscreen;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

public class Providerw extends AppWidgetProvider {
	private static Intent appIntent=null;
	private static PendingIntent configPendingIntent=null;
	public Providerw() {
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.providerek);
		ComponentName watchWidget = new ComponentName(context, Providerw.class);
		if(appIntent==null){

			String app_packge_name = context.getApplicationContext()
					.getPackageName();
			appIntent = new Intent();
			appIntent.setComponent(new ComponentName(app_packge_name,
					app_packge_name + ".CrackedActivity"));
		}
		if(configPendingIntent==null){
			Bundle extras = new Bundle();
			appIntent.putExtras(extras);

			// Request code 0 and flags 0; built once per process and shared by later updates.
			configPendingIntent = PendingIntent.getActivity(context, 0, appIntent, 0);

		}
		remoteViews.setOnClickPendingIntent(R.id.LinearLayout01,
				configPendingIntent);
		// Passing the ComponentName instead of appWidgetIds updates all widgets of this provider
		// at once.
		appWidgetManager.updateAppWidget(watchWidget, remoteViews);
	}
}
