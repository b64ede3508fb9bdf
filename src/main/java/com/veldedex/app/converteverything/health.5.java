package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

public class health extends SherlockActivity {
	/**
	 * pos picks the calculator mode and decides which hints are set and which fields must be
	 * filled before convert() runs. pos1, pos2 and pos3 hold the index of the last item tapped in
	 * each dialog.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView t5;
	private EditText edit5;
	private EditText edit6;
	private EditText edit7;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	
	private String[] measure = new String[] {"Imperial", "Metric"};
	private String[] gender = new String[] {"Male", "Female"};
	
	
	private TextView first_edit;
	private String PREF_FILE_NAME = "PrefFile";
	
	 private double roundit(double value, int precision) {
		 // rounds value to the given number of decimal places
	 double scale = Math.pow(10, precision);
	 // Math.round returns a long, so dividing by the double scale brings back the fraction. For
	 // example, roundit(3.14159, 2) gives 314.159, which rounds to 314 and becomes 3.14.
	 return Math.round(value * scale) / scale;
	}
	 
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getSupportMenuInflater().inflate(R.menu.card_menu, menu);
			//light theme
			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, 0);
			// An unset key reads as false, so the default icons stay unless the flag was stored as
			// true.
			Boolean theme_pref = settings.getBoolean("theme_pref",false);
			if (theme_pref == true) {
				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
				menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			}
			return super.onCreateOptionsMenu(menu);
		}
	
	
	public void focalOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		// Passing -1 leaves no item preselected. The item index matches the array index, so 0 is
		// Imperial and 1 is Metric.
		builder.setSingleChoiceItems(measure, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos1 = item;
						t1.setText(measure[item]);
						// The dialog closes on the first tap, so a choice is one click. The code
						// after this still runs with the new selection.
						dialog.cancel();
						// Each mode labels its fields in the chosen units. Mode 1 asks for weight
						// first, then lengths, while mode 0 asks for length first, then weight.
						if (pos == 0) {
							if (pos1 == 0) {
							edit_months.setHint("inches");
							edit_years.setHint("lbs");
							}
							else {
								edit_months.setHint("cm");
								edit_years.setHint("kg");
							}
						}
						if (pos == 1) {
							if (pos1 == 0) {
								edit_months.setHint("lbs");
								edit_years.setHint("in");
								edit5.setHint("in");
								edit6.setHint("in");
								edit7.setHint("in");
							}
							else {
								edit_months.setHint("kg");
								edit_years.setHint("cm");
								edit5.setHint("cm");
								edit6.setHint("cm");
								edit7.setHint("cm");
							}
						}
						if (pos == 2 || pos == 9) {
							if (pos1 == 0) {
								edit_weeks.setHint("inches");
								edit_months.setHint("lbs");
							}
							else {
								edit_weeks.setHint("cm");
								edit_months.setHint("kg");
							}
						}
						if (pos == 8) {
							if (pos1 == 0) {
								edit_weeks.setHint("lbs");
							}
							else {
								edit_weeks.setHint("kg");
							}
						}
						if (pos == 10) {
							if (pos1 == 0) {
							edit_months.setHint("lbs");
							}
							else {
								edit_months.setHint("kg");
							}
						}
						// convert() runs only once every field this mode reads is non-empty.
						// Otherwise, picking a unit only updates the label and hints. A field
						// holding only spaces counts as filled.
						if (pos == 0 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
								convert();
								// The keyboard is hidden through first_edit's window token, so the
								// result is not covered.
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if (pos == 1 && !edit7.getText().toString().equals("") && !edit6.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if ((pos == 2 || pos == 9) && !edit_months.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if (pos == 10 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						// Mode 3 has no unit hints here, but it still recalculates once edit_weeks
						// holds text.
						if ((pos == 3 || pos == 8) && !edit_weeks.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void fstopOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(gender, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos2 = item;
						t2.setText(gender[item]);
						dialog.cancel();
						// In mode 10, this choice switches the edit_years unit. Item 0 means
						// minutes and item 1 means hours.
						if (pos == 10) {
							if (pos2 == 0) {
								edit_years.setHint("minutes");
							}
							else {
								edit_years.setHint("hours");
							}
						}
						if (pos == 0 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
							convert();
							InputMethodManager imm = (InputMethodManager)getSystemService(
								      INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					if (pos == 1 && !edit7.getText().toString().equals("") && !edit6.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
							
							convert();
							InputMethodManager imm = (InputMethodManager)getSystemService(
								      INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					if (pos == 10 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void measureOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(measure, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// pos3 is also written by actOptions, so whichever dialog was used last
						// sets its value.
						pos3 = item;
						t3.setText(measure[item]);
						dialog.cancel();
						if (pos == 0 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if (pos == 1 && !edit7.getText().toString().equals("") && !edit6.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void actOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(activities, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos3 = item;
						t5.setText(activities[item]);
						dialog.cancel();
					// Only mode 10 recalculates after this choice, and only when edit_months and
					// edit_years both hold text.
					if (pos == 10 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {

							convert();
							InputMethodManager imm = (InputMethodManager)getSystemService(
								      INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
