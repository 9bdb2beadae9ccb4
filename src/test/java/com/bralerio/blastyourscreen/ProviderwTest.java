/*
 * Checks the home-screen widget that Providerw supplies. Creating a widget must build views that
 * contain LinearLayout01. The tap intent that Providerw registers must start CrackedActivity.
 */
package com.bralerio.blastyourscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class ProviderwTest {

	@Test
	public void updateSetsViewsAndTapOpensCrackedActivity() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// createWidget makes a Providerw, calls its update for the new id and keeps the resulting
		// providerek views.
		int id = widgets.createWidget(Providerw.class, R.layout.providerek);
		assertNotNull(widgets.getViewFor(id).findViewById(R.id.LinearLayout01));

		// Robolectric wires no click from RemoteViews: find the tap's intent that Providerw made.
		Intent open = new Intent().setComponent(new ComponentName(app, CrackedActivity.class));
		// FLAG_NO_CREATE returns only an existing PendingIntent that has request code 0 and an
		// equal intent. If Providerw made none, tap is null and send throws.
		PendingIntent tap = PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_NO_CREATE);
		// Sending the tap records the activity start on the application, where the next line reads
		// it.
		tap.send();
		assertEquals(CrackedActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
