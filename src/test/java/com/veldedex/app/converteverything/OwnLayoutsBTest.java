package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnLayoutsBTest {

	static final String[] ROWS = {"Circle Solver", "Download Time", "Electrical Engineering", "Fractions",
			"Grade Point Average", "Latitude and Longitude", "Molecular Weight Calculator", "Number Bases", "Ohm's Law",
			"Pixels and Aspect Ratio", "Recoil Energy", "Resistor Color Code", "Statistics", "Time Calculator", "Unix",
			"Weight to Volume", "Wind Chill"};

	@Test
	public void everyScreenOpensInBothThemes() {
		for (boolean dark : new boolean[] {false, true}) {
			AppDriver.darkTheme(dark);
			for (String row : ROWS) {
				Activity screen = AppDriver.open(row);
				assertNotNull(row, screen.findViewById(R.id.results));
			}
		}
	}
}
