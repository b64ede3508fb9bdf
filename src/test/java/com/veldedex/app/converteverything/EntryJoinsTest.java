/*
 * Drives the angular velocity screen opened from the "Velocity - Angular" Convert row, showing
 * that the row reaches that converter and converts with it: 48 degree/day against degree/hour
 * comes out as 48 / 24 = 2 degree/hour.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Convert-list entries whose class stood under another name. */
@RunWith(RobolectricTestRunner.class)
public class EntryJoinsTest {

	@Test
	public void velocityAngularOpensTheAngularVelocityConverter() {
		speed_angle screen = AppDriver.open("Velocity - Angular");
		// to unit: to_units[2] = degree/hour; from unit stays degree/day
		((TextView) screen.findViewById(R.id.TextView05)).performClick();
		// Idling runs the main-thread work the click queued, so the unit dialog is up before
		// getLatestAlertDialog reads it.
		ShadowLooper.idleMainLooper();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		((EditText) screen.findViewById(R.id.question)).setText("48");
		((TextView) screen.findViewById(R.id.image_placeholder)).performClick();
		ShadowLooper.idleMainLooper();
		String out = ((EditText) screen.findViewById(R.id.results)).getText().toString();
		// The result reads as number, one space, unit and newline; the unit part is compared as
		// text and the number numerically, so its decimal formatting does not matter.
		assertEquals(" degree/hour\n", out.substring(out.indexOf(' ')));
		assertEquals(2.0, Double.parseDouble(out.substring(0, out.indexOf(' '))), 1e-9);
	}
}
