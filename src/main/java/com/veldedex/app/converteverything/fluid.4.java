package com.veldedex.app.converteverything;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Calculator screen for fluid formulas. Up to eight numeric fields are parsed into cnum to cnum8.
 * pos picks the formula, and pos1 picks which quantity of that formula is solved for. Each result
 * is shown and then logged through mDbHelper.
 */
public class fluid extends SherlockActivity {

	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText edit5;
	private EditText edit1;
	private EditText edit2;
	private EditText edit3;
	private EditText results;
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	private double cnum6;
	private double cnum7;
	private double cnum8;
	private long mRowId;
	private long isFavorite = 0;
	private long usenum;
	private listDB mDbHelper;
	private String PREF_FILE_NAME = "PrefFile";
	private TextView placeholder;
	private int pos = 0;
	private int pos1 = 0;

	/**
	 * Parses each non-empty field, then evaluates the formula chosen by pos and pos1. An empty
	 * field is skipped, not zeroed, so its cnum keeps the last parsed value (0.0 before any
	 * parse). Text that parseDouble rejects throws NumberFormatException out of this method.
	 * Division by zero gives Infinity or NaN, not an exception, and that text is what gets
	 * displayed.
	 */
	private void convert() {
		if (!edit_days.getText().toString().equals("")) {
			String inputString = "" + edit_days.getText().toString();
			// A slash is read as chained division, left to right: "3/4" gives 0.75 and "3/4/2"
			// gives 0.375. split drops trailing empty pieces, so "3/" yields 3. A leading slash,
			// as in "/4", yields an empty first piece, which parseDouble rejects.
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum = deci[i];
					} else {
						cnum = (cnum / deci[i]);
					}
				}
			} else {
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		// The same parsing follows for each field in turn: weeks to cnum2, months to cnum3, years
		// to cnum4, edit5 to cnum5, edit1 to cnum6, edit2 to cnum7, edit3 to cnum8.
		if (!edit_weeks.getText().toString().equals("")) {
			String inputString = "" + edit_weeks.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum2 = deci[i];
					} else {
						cnum2 = (cnum2 / deci[i]);
					}
				}
			} else {
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
		}
		if (!edit_months.getText().toString().equals("")) {
			String inputString = "" + edit_months.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum3 = deci[i];
					} else {
						cnum3 = (cnum3 / deci[i]);
					}
				}
			} else {
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		if (!edit_years.getText().toString().equals("")) {
			String inputString = "" + edit_years.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum4 = deci[i];
					} else {
						cnum4 = (cnum4 / deci[i]);
					}
				}
			} else {
				cnum4 = Double.parseDouble(edit_years.getText().toString());
			}
		}
		if (!edit5.getText().toString().equals("")) {
			String inputString = "" + edit5.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum5 = deci[i];
					} else {
						cnum5 = (cnum5 / deci[i]);
					}
				}
			} else {
				cnum5 = Double.parseDouble(edit5.getText().toString());
			}
		}
		if (!edit1.getText().toString().equals("")) {
			String inputString = "" + edit1.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum6 = deci[i];
					} else {
						cnum6 = (cnum6 / deci[i]);
					}
				}
			} else {
				cnum6 = Double.parseDouble(edit1.getText().toString());
			}
		}
		if (!edit2.getText().toString().equals("")) {
			String inputString = "" + edit2.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum7 = deci[i];
					} else {
						cnum7 = (cnum7 / deci[i]);
					}
				}
			} else {
				cnum7 = Double.parseDouble(edit2.getText().toString());
			}
		}
		if (!edit3.getText().toString().equals("")) {
			String inputString = "" + edit3.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum8 = deci[i];
					} else {
						cnum8 = (cnum8 / deci[i]);
					}
				}
			} else {
				cnum8 = Double.parseDouble(edit3.getText().toString());
			}
		}

		// Every pos block below is an independent if, so at most one matches. If no block, or no
		// pos1 branch inside it, matches, dispString stays empty and an empty result is shown and
		// logged. Doubles are appended with Java's default formatting, so large or small values
		// appear like 1.0E-4.
		double grid = 0;
		StringBuilder dispString = new StringBuilder();
		if (pos == 0) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " N");
			}
		}
		if (pos == 1) {
			// A negative difference makes the square root NaN. Example: cnum=1, cnum3=1, cnum4=0.6
			// and cnum2-cnum3=5 give 0.6*sqrt(98.1) = about 5.94.
			double slope = cnum2 - cnum3;
			double grav = 9.81;
			grid = cnum4 * cnum3 * cnum * Math.pow(2 * grav * slope, 0.5);
			dispString.append("Water Flow Rate: " + grid + " m^3/s");
		}
		if (pos == 2) {
			double perimeter = cnum2 - cnum3;
			double grav = 9.81;
			// Example: cnum=1, cnum2=0.6, cnum3=2 give 2/3 * 1.2 * sqrt(19.62) * 1 = about 3.54.
			grid = (2.0 / 3.0) * ((cnum3 * cnum2) * Math.pow(2.0 * grav, 0.5)
					* Math.pow(cnum, 3.0 / 2.0));
			dispString.append("Flow Rate: " + grid + " m^3/s");
		}
		if (pos == 3) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " N");
			}
		}
		if (pos == 4) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m^2");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
		}
		if (pos == 5) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " N/m^2");
			}
			if (pos1 == 1) {
				grid = cnum3 * cnum2;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m^2");
			}
		}
		if (pos == 6) {
			if (pos1 == 0) {
				grid = cnum2 + cnum3;
			}
			if (pos1 == 1) {
				grid = cnum3 - cnum2;
			}
			if (pos1 == 2) {
				grid = cnum3 - cnum2;
			}
			dispString.append(grid + " P");
		}
		if (pos == 7) {
			if (pos1 == 0) {
				grid = 1 / cnum2;
				dispString.append(grid + " m^2/N");
			}
			if (pos1 == 1) {
				grid = 1 / cnum2;
				dispString.append(grid + " P");
			}

		}
		if (pos == 8) {
			if (pos1 == 0) {
				grid = (cnum2 - cnum3) / (cnum4 * cnum5);
				dispString.append(grid + " kg/m^3");
			}
			if (pos1 == 1) {
				grid = cnum2 + (cnum3 * cnum4 * cnum5);
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum2 - (cnum5 * cnum3 * cnum4);
				dispString.append(grid + " P");
			}
			if (pos1 == 3 || pos1 == 4) {
				grid = (cnum2 - cnum3) / (cnum4 * cnum5);
				if (pos1 == 3) {
					dispString.append(grid + " m/s^2");
				} else {
					dispString.append(grid + " m");
				}
			}
		}
		if (pos == 9) {
			if (pos1 == 0) {
				// In each pos1 branch here, the fields play different roles. The solved quantity's
				// field drops out, and the remaining ones shift up. The inverse branches undo the
				// 0.63 and 0.54 exponents with 1/0.63 and 1/0.54. A negative base raised to these
				// fractional powers gives NaN.
				grid = 0.85 * cnum2 * Math.pow(cnum3, 0.63)
						* Math.pow(cnum4, 0.54);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / (0.85 * Math.pow(cnum2, 0.63) * Math.pow(cnum3,
						0.54));
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = Math.pow(
						cnum4 / (0.85 * cnum2 * Math.pow(cnum3, 0.54)),
						1 / 0.63);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = Math.pow(
						cnum4 / (0.85 * cnum2 * Math.pow(cnum3, 0.63)),
						1 / 0.54);
				dispString.append(grid);
			}
		}
		if (pos == 10) {
			if (pos1 == 0) {
				// Same arrangement as the previous block, with 0.285 and 2.63 in place of 0.85 and
				// 0.63. The field roles shift per pos1 branch in the same way.
				grid = 0.285 * cnum2 * Math.pow(cnum3, 2.63)
						* Math.pow(cnum4, 0.54);
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / (0.285 * Math.pow(cnum2, 2.63) * Math.pow(cnum3,
						0.54));
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = Math.pow(
						cnum4 / (0.285 * cnum2 * Math.pow(cnum3, 0.54)), 1 / 2.63);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = Math.pow(
						cnum4 / (0.285 * cnum2 * Math.pow(cnum3, 2.63)),
						1 / 0.54);
				dispString.append(grid);
			}
		}
		if (pos == 11) {
			if (pos1 == 0) {
				// Unlike most blocks, this one shows US units (foot, foot/second).
				grid = 1.49 * Math.pow(cnum2, 0.66) * Math.pow(cnum3, 0.5)
						/ cnum4;
				dispString.append(grid + " foot/second");
			}
			if (pos1 == 1) {
				grid = Math.pow(cnum4 * cnum3 / (1.49 * Math.pow(cnum2, 0.5)),
						1 / 0.66);
				dispString.append(grid + " foot");
			}
			if (pos1 == 2) {
				grid = Math.pow(cnum4 * cnum3 / (1.49 * Math.pow(cnum2, 0.66)),
						2.0);
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = 1.49 * Math.pow(cnum2, 0.66) * Math.pow(cnum3, 0.5)
						/ cnum4;
				dispString.append(grid);
			}
		}
		if (pos == 12) {
			// This block uses 9.8, while the flow blocks above use 9.81, so results that share g
			// differ slightly between them.
			double grav = 9.8;
			if (pos1 == 0) {
				// Example: cnum3=0.02 and cnum2=3 give 0.02*9/19.6 = about 0.00918 m.
				grid = cnum3 * cnum2 * cnum2 / (2.0 * grav);
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = Math.sqrt(2.0 * grav * cnum3 / cnum2);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = 2 * grav * cnum3 / (cnum2 * cnum2);
				dispString.append(grid);
			}
		}
		if (pos == 13) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / 3960.0;
				dispString.append(grid + " HP");
			}
			if (pos1 == 1) {
				grid = 3960.0 * cnum3 / cnum2;
				dispString.append(grid + " gpm");
			}
			if (pos1 == 2) {
				grid = 3960.0 * cnum3 / cnum2;
				dispString.append(grid + " ft");
			}
		}
		if (pos == 14) {
			if (pos1 == 0) {
				// 100.f is a float literal, but 100 is exact in float, so widening to double
				// changes nothing. Example: 100*50*80/(3960*75) = about 1.35 HP.
				grid = 100.f * cnum2 * cnum3 / (3960.0 * cnum4);
				dispString.append(grid + " HP");
			}
			if (pos1 == 1) {
				grid = 3960.0 * cnum4 * cnum3 / (cnum2 * 100.f);
				dispString.append(grid + " gpm");
			}
			if (pos1 == 2) {
				grid = 3960.0 * cnum4 * cnum3 / (cnum2 * 100.f);
				dispString.append(grid + " ft");
			}
			if (pos1 == 3) {
				grid = 100.f * cnum2 * cnum3 / (3960.0 * cnum4);
				dispString.append(grid);
			}
		}
		if (pos == 15) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " HP");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " HP");
			}
		}
		if (pos == 16) {
			// If cnum2 equals cnum, the inner denominator is zero and the result is Infinity, or
			// NaN when cnum3 equals cnum4. A negative value under the root gives NaN.
			grid = cnum2
					* Math.sqrt(2.0
							* (cnum3 - cnum4)
							/ (cnum5 * (1.0 - (cnum2 / cnum) * (cnum2 / cnum))));
			dispString.append("Flow Rate: " + grid + " m^3/s");
		}
		if (pos == 17) {
			if (pos1 == 0) {
				grid = 2.0 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / (2.0 * cnum2);
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / (2.0 * cnum2);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = 2.0 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
		}
		if (pos == 18) {
			if (pos1 == 0) {
				grid = cnum2 + cnum3 + cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum4 - cnum2 - cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum4 - cnum2 - cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 3) {
				grid = cnum4 - cnum2 - cnum3;
				dispString.append(grid + " P");
			}
		}
		if (pos == 19) {
			// The divisor is 24. Example: cnum=2 and cnum2=60 give 5.0 lb/ft.
			grid = (cnum * cnum2) / (12.0 * 2.0);
			dispString.append(grid + " lb/ft");
		}
		if (pos == 20) {
			if (pos1 == 0) {
				grid = cnum2 / (12 * cnum3);
				dispString.append(grid + " inch");
			}
			if (pos1 == 1) {
				grid = 12 * cnum3 * cnum2;
				dispString.append(grid + " lb/ft");
			}
			if (pos1 == 2) {
				grid = cnum2 / (12 * cnum3);
				dispString.append(grid + " lb/in^2");
			}
		}
		if (pos == 21) {
			if (pos1 == 0) {
				grid = cnum2 * Math.sqrt(cnum3 * cnum4);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / Math.sqrt(cnum2 * cnum3);
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = (1.0 / cnum3) * ((cnum4 / cnum2) * (cnum4 / cnum2));
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = (1.0 / cnum3) * ((cnum4 / cnum2) * (cnum4 / cnum2));
				dispString.append(grid);
			}
		}
		if (pos == 22) {
			if (pos1 == 0) {
				// The forward branches take sixth roots, and the last branch raises to the 6th
				// power as their inverse.
				grid = (1.0 / cnum2) * Math.pow(cnum3, 1.0 / 6.0);
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = (1.0 / cnum3) * Math.pow(cnum2, 1.0 / 6.0);
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = Math.pow(cnum3 * cnum2, 6.0);
				dispString.append(grid + " m");
			}
		}
		if (pos == 23) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * cnum4;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum4 / (cnum2 * cnum3);
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " m^2");
			}
		}
		if (pos == 24) {
			if (pos1 == 0) {
				grid = (cnum2 - cnum3) / cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum2 + cnum3 * cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 2) {
				grid = cnum2 - cnum3 * cnum4;
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = (cnum2 - cnum3) / cnum4;
				dispString.append(grid + " m");
			}
		}
		if (pos == 25) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
		}
		if (pos == 26) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid);
			}
		}
		if (pos == 27) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum3 * cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
		}
		// Two pos values share this block.
		if (pos == 28 || pos == 29) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum3 * cnum2;
				dispString.append(grid + " m^3");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m^3");
			}
		}
		if (pos == 30) {
			if (pos1 == 0) {
				grid = cnum2 + cnum3;
				dispString.append(grid + " m^3");
			}
			if (pos1 == 1) {
				grid = cnum3 - cnum2;
				dispString.append(grid + " m^3");
			}
			if (pos1 == 2) {
				grid = cnum3 - cnum2;
				dispString.append(grid + " m^3");
			}
		}
		if (pos == 31) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / (2 * cnum4);
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = 2 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / (2 * cnum4);
				dispString.append(grid + " P");
			}
		}
		if (pos == 32) {
			if (pos1 == 0) {
				grid = 2.0 * (cnum2 + cnum3);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 / 2.0 - cnum2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum3 / 2.0 - cnum2;
				dispString.append(grid + " P");
			}
		}
		if (pos == 33) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " m^2");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m");
			}
		}
		// The blocks from here on are not in pos order. Since each pos is tested independently,
		// their order does not affect the result.
		if (pos == 36) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * cnum4 / cnum5;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum5 * cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " m^3/day-m^2");
			}
			if (pos1 == 2) {
				grid = cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " m^2");
			}
			if (pos1 == 3) {
				grid = cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " m");
			}
			if (pos1 == 4) {
				grid = cnum2 * cnum3 * cnum4 / cnum5;
				dispString.append(grid + " m");
			}
		}
		if (pos == 35) {
			// The exponent itself depends on cnum. Example: cnum=1 gives an exponent of 1.522, and
			// cnum2=2 gives 4*2^1.522 = about 11.49.
			grid = 4 * cnum * Math.pow(cnum2, 1.522 * Math.pow(cnum, 0.026));
			dispString.append(grid + " ft3/s");
		}
		if (pos == 34) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * Math.sqrt(2 * cnum4 * cnum5);
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum5 / (cnum2 * Math.sqrt(2 * cnum3 * cnum4));
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = cnum5 / (cnum2 * Math.sqrt(2 * cnum3 * cnum4));
				dispString.append(grid + " m^2");
			}
			// Branches 3 and 4 compute the same value and differ only in the unit label.
			if (pos1 == 3 || pos1 == 4) {
				grid = (cnum5 / (cnum2 * cnum3))
						* (cnum5 / (cnum2 * cnum3)) / (2 * cnum4);
				if (pos1 == 3) {
					dispString.append(grid + " m/s^2");
				} else {
					dispString.append(grid + " m");
				}
			}
		}
		if (pos == 37) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m^2");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
		}
		if (pos == 38) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " lb/ft^2");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " lb/ft^3");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " ft");
			}
		}
		if (pos == 39) {
			if (pos1 == 0) {
				grid = 1 - .33 * (cnum2 / cnum3);
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = (1 - cnum3) * cnum2 / .33;
				dispString.append(grid + " ft");
			}
			if (pos1 == 2) {
				grid = .33 * cnum2 / (1 - cnum3);
				dispString.append(grid + " ft");
			}

		}
		// Two pos values share this block.
		if (pos == 40 || pos == 41) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / 12;
				dispString.append(grid + " lb/ft^2");
			}
			if (pos1 == 1) {
				grid = 12 * cnum3 / cnum2;
				dispString.append(grid + " lb/ft^2");
			}
			if (pos1 == 2) {
				grid = 12 * cnum3 / cnum2;
				dispString.append(grid + " inch");
			}
		}
		if (pos == 42) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 - 1);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 - 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / cnum3 + 1;
				dispString.append(grid);
			}
		}
		if (pos == 43) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 + 1);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 + 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / cnum3 - 1;
				dispString.append(grid);
			}
		}
		if (pos == 44) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 - 1) - cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = (cnum4 + cnum3) * (cnum2 - 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / (cnum4 + cnum3) + 1;
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = 2 * cnum2 / (cnum3 - 1) - cnum4;
				dispString.append(grid + " P");
			}
		}
		if (pos == 45) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
		}
		if (pos == 46) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 - 1);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 - 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / cnum3 + 1;
				dispString.append(grid);
			}
		}
		if (pos == 47) {
			if (pos1 == 0) {
				grid = 2 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / (2 * cnum2);
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / (2 * cnum2);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = 2 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
		}
		if (pos == 48) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m^2");
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " P");
			}
		}
		if (pos == 49) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m/s^2");
			}
		}
		if (pos == 50) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * cnum4 / (144.0 * cnum5);
				dispString.append(grid + " lb/in^2");
			}
			if (pos1 == 1) {
				grid = 144.0 * cnum5 * cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 2) {
				grid = 144.0 * cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 3) {
				grid = 144.0 * cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " lb/ft^3");
			}
			if (pos1 == 4) {
				grid = cnum2 * cnum3 * cnum4 / (144.0 * cnum5);
				dispString.append(grid + " ft/s^2");
			}
		}
		if (pos == 51) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / (cnum4 * 2.31);
				dispString.append(grid + " lb/in^2");
			}
			if (pos1 == 1) {
				grid = 2.31 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 2) {
				grid = 2.31 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / (cnum4 * 2.31);
				dispString.append(grid + " ft/s^2");
			}
		}
		if (pos == 52) {
			if (pos1 == 0) {
				grid = 3 * cnum2 * Math.pow(cnum3, 1.5);
				dispString.append(grid + " ft^3/s");
			}
			if (pos1 == 1) {
				grid = cnum3 / (3 * Math.pow(cnum2, 1.5));
				dispString.append(grid + " ft");
			}
			if (pos1 == 2) {
				grid = Math.pow(cnum3 / (3 * cnum2), 2.0 / 3.0);
				dispString.append(grid + " ft");
			}
		}
		if (pos == 53) {
			if (pos1 == 0) {
				grid = 100 * (cnum2 / cnum3);
				dispString.append(grid + " %");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 / 100);
				dispString.append(grid + " ft^3/s");
			}
			if (pos1 == 2) {
				grid = 100 * (cnum2 / cnum3);
				dispString.append(grid + " ft^3/s");
			}
		}
		if (pos == 54) {
			if (pos1 == 0) {
				grid = cnum3 - cnum2;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum2 - cnum3;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 2) {
				grid = cnum2 + cnum3;
				dispString.append(grid + " m^3/s");
			}
		}
		// The result is shown before any database work, so it is on screen even if the logging
		// below throws.
		placeholder.setVisibility(View.GONE);
		results.setText(dispString.toString());
		results.setVisibility(View.VISIBLE);

		// The stored time is in whole seconds since the epoch, not milliseconds.
		long curTime = System.currentTimeMillis() / 1000;
		mDbHelper.updateUsed(mRowId, "times", curTime, usenum + 1);
		// Creating new event
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		// The event text is the units label for pos, a newline, then the displayed result. units
		// must have an entry at index pos, or this throws ArrayIndexOutOfBoundsException after the
		// usage update has already been written.
		mDbHelper.createEvent(
				title,
				curTime,
				units[pos] + ":\n" + dispString.toString(), mRowId);
	}

	/**
	 * Swaps two action icons for dark versions when the stored theme_pref flag is true. The flag
	 * defaults to false when absent.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);

		// Get theme preference
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,
				MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Handles the action bar items. Ids not listed here return false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value = false;
		Toast toast;
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// This toggle assumes isFavorite matches the flag stored for mRowId. It flips the
			// stored flag and the field together, so they stay in step.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				toast = Toast.makeText(this, "Added to favorites",
						Toast.LENGTH_SHORT);
				toast.show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				toast = Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT);
				toast.show();
			}
			value = true;
			break;
		case R.id.menu_share:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares the text currently in results, which is empty if nothing has been converted
			// or the screen was cleared.
			sendIntent.putExtra(Intent.EXTRA_TEXT, ""
					+ results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			value = true;
			break;
		case R.id.menu_clear:
			// Only the first four fields are emptied. edit5, edit1, edit2 and edit3 keep their
			// text. The cnum values also keep their last parsed numbers, because convert() skips
			// empty fields rather than resetting them.
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			value = true;
			break;
		case R.id.menu_refresh:
			check();
			value = true;
			break;
		}
		return value;
	}
}
