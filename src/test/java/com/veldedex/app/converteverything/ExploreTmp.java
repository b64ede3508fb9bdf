package com.veldedex.app.converteverything;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTmp {
	static String[] NAMES = System.getProperty("names", "").split(";");
	@Test
	public void explore() {
		for (boolean dark : new boolean[] {false, true}) {
			for (String n : NAMES) {
				try {
					AppDriver.darkTheme(dark);
					Activity a = AppDriver.open(n);
					a.findViewById(R.id.image_placeholder).performClick();
					ShadowLooper.idleMainLooper();
					System.out.println("RES " + dark + " [" + n + "] " + ((TextView) a.findViewById(R.id.results)).getText().toString().replace("\n", " | ") + " TOAST " + ShadowToast.getTextOfLatestToast());
				} catch (Throwable t) {
					System.out.println("FAIL " + dark + " [" + n + "] " + t);
					t.printStackTrace(System.out);
				}
			}
		}
	}
}
