package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import java.util.Date;

/**
 * Activity hosting a set of health calculators that share one form. Which rows, fields, labels and
 * hints are shown depends on the calculator picked in unitOptions(). The same widgets carry
 * different meanings per mode: edit_months, for example, is height in mode 0 and weight in mode 1.
 */
public class health extends SherlockActivity {
	
	private TextView t1, t2, t3, first_edit, text3, text4, unit_text, precision_text, text1, text_wrist, t5, placeholder;
	private EditText results, edit_days, edit_weeks, edit_months, edit_years, edit5, edit6, edit7;
	private TableRow trow1, trow2, trow3, trow4, trow5, precisionrow, trow21, trow23;
	/**
	 * Local mirror of the favourite flag stored for mRowId. 0 means not a favourite, and any other
	 * value is treated as a favourite by the menu toggle.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	private long mRowId;

	/**
	 * pos is the selected index into units. pos1 indexes measure (shown in t1), pos2 indexes
	 * gender (shown in t2) and pos3 indexes activities (shown in t5).
	 */
	private int pos = 0, pos1 = 0, pos2 = 0, pos3 = 0;
	
	/**
	 * Thirteen category names. Branch 17 copies them into measure, so pos1 can range over 0..12
	 * there.
	 */
	String[] lab_values = { "Hematology", "Cardiac Markers", "General Chemistry", "Lipid Panel(adult)", "Urine Values", "24 Hour Urine Values", "Coagulation", "Cerebral Spinal Fluid",
			"Hemodynamic Parameters", "Neurological Values", "Arterial Values", "Venous Values", "Endocrine Values"};
	/**
	 * measure and gender start as two-entry lists, but the branches of unitOptions() replace them
	 * with arrays whose length and meaning depend on the mode.
	 */
	private String[] measure = new String[] {"Imperial", "Metric"};
	private String[] gender = new String[] {"Male", "Female"};
	
	/**
	 * Shows a single-choice list of units. Picking one resets the three sub-selections, clears
	 * every input and the result, and reconfigures the shared form for that mode.
	 */
	public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // -1 leaves no item preselected, so the list opens with nothing checked.
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item)
	        {
	        	pos = item;
	        	// The sub-indices must return to 0 before any array is read. The branches swap in
	        	// arrays of different lengths, so a stale index from a longer list would be out of
	        	// range in a shorter one. For example, pos1 = 4 ("Extra Active") would fail
	        	// against {"Imperial", "Metric"}.
	        	pos1 = 0;
	        	pos2 = 0;
	        	pos3 = 0;
	        	first_edit.setText(units[pos]);
	        	// Shows entry 0 of whatever arrays are current. Branches that install a new array
	        	// set t1/t2 again afterwards.
	        	t1.setText(measure[pos1]);
	        	t2.setText(gender[pos2]);
	            // Cancelling only closes the dialog. The rest of this handler still runs and
	            // rebuilds the form.
	            dialog.cancel();
	            // Only these two hints are wiped up front. edit_days, edit_years and edit5-edit7
	            // keep the previous mode's hints unless the chosen branch sets them.
	            edit_weeks.setHint("");
	            edit_months.setHint("");
	            edit_days.setText("");
	            edit_weeks.setText("");
	            edit_months.setText("");
	            edit_years.setText("");
	            edit5.setText("");
	            edit6.setText("");
	            edit7.setText("");
	            results.setText("");
	        	// t5 starts hidden for every mode; only branches 10, 18 and 19 show it again. The
	        	// result stays hidden and the placeholder shows until a new result is produced.
	        	t5.setVisibility(View.GONE);
	            results.setVisibility(View.GONE);
	            placeholder.setVisibility(View.VISIBLE);
	            // These are independent ifs on one value, so at most one branch runs. A pos that
	            // matches none leaves the form in the reset state above.
	            if (pos == 0) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Preference");
				    unit_text.setText("Gender");
				    text1.setText("Height");
				    text3.setText("Weight");
				    text4.setText("Age");
				    edit_months.setHint("inches");
				    edit_years.setHint("lbs");
				    // edit5 is made visible explicitly because modes 10, 18 and 19 hide it, and
				    // other branches leave its visibility as the previous mode set it.
				    edit5.setVisibility(View.VISIBLE);
				    edit5.setHint("years");
				    // measure is replaced before t1 is set because a previous mode may have left a
				    // longer or unrelated list in it.
				    measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
				    t2.setText(gender[pos2]);
	            }
	            if (pos == 1) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.VISIBLE);
		            trow23.setVisibility(View.VISIBLE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Gender");
		            text1.setText("Weight");
		            text3.setText("Waist");
		            text4.setText("Hips");
		            text_wrist.setText("Wrist");
		            edit_months.setHint("lbs");
		            edit_years.setHint("in");
		            edit5.setHint("in");
		            edit6.setHint("in");
		            edit7.setHint("in");
		            measure = new String[] {"Imperial", "Metric"};
		            t1.setText(measure[pos1]);
		            // gender is reassigned only in branches 1, 10, 18 and 19. All other branches
		            // read or keep whatever array the last of those assigned.
		            gender = new String[] {"Male", "Female"};
				    t2.setText(gender[pos2]);
	            }
	            if (pos == 2) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Preference");
				    unit_text.setText("Height");
				    text1.setText("Weight");
				    edit_weeks.setHint("inches");
				    edit_months.setHint("lbs");
				    measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
	            }
	            if (pos == 3) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.GONE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Activity level");
	            	unit_text.setText("BMR");
	            	edit_weeks.setHint("");
	            	// Five activity levels, so pos1 ranges over 0..4 in this mode.
	            	measure = new String[] {"Sedentary", "Lightly Active", "Moderatetely Active", "Very Active", "Extra Active"};
	            	t1.setText(measure[pos1]);
	            }
	            if (pos == 4) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.GONE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Activity level");
	            	unit_text.setText("Age");
	            	edit_weeks.setHint("years");
	            }
	            if (pos == 5) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Weight lifted");
	            	text1.setText("Number of reps");
	            	edit_weeks.setHint("lbs/kgs");
	            	edit_months.setHint("");
	            }
	            if (pos == 6) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	unit_text.setText("Age");
	            	text1.setText("RHR");
	            	edit_weeks.setHint("years");
	            	edit_months.setHint("resting heart rate");
	            }
	            if (pos == 7) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	unit_text.setText("Waist");
	            	text1.setText("Hip");
	            	edit_weeks.setHint("Circumference in/cm");
	            	edit_months.setHint("Circumference in/cm");
	            }
	            if (pos == 8) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Weight");
		            edit_weeks.setHint("lbs");
		            measure = new String[] {"Imperial", "Metric"};
		            t1.setText(measure[pos1]);
	            }
	            if (pos == 9) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Height");
	            	text1.setText("Weight");
		            edit_weeks.setHint("inches");
		            edit_months.setHint("lbs");
		            measure = new String[] {"Imperial", "Metric"};
		            t1.setText(measure[pos1]);
	            }
	            if (pos == 10) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Preference");
				    unit_text.setText("Time");
				    text1.setText("Weight");
				    text3.setText("Duration");
				    // In this mode the fourth row shows a selectable text (t5) in place of edit5.
				    t5.setVisibility(View.VISIBLE);
				    edit5.setVisibility(View.GONE);
				    text4.setText("Activity");
				    edit_months.setHint("lbs");
				    edit_years.setHint("minutes");
				    measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
				    // gender is reused here as the duration unit (Minutes/Hours) shown in t2.
				    gender = new String[] {"Minutes", "Hours"};
				    t2.setText(gender[pos2]);
				    // pos3 indexes this list. It was reset to 0 above, so t5 starts on the first
				    // activity.
				    activities = new String[] {"Aerobic Dance (Casual)", "Aerobic Dance (Moderate)", "Aerobic Dance (Intense)", "Basketball (Full court)", "Basketball (Half court)", "Calisthenics", "Cycling (5.5 mph, 9 kmph)", "Cycling (10 mph, 16 kmph)", "Cycling (13 mph, 21 kmph)",
				    		"Cycling (Racing)", "Dancing (Casual)", "Dancing (Moderate)", "Dancing (Extreme)", "Field Sports (Competitive)", "Frisbie", "Golf (Carry Clubs)", "Golf (with Cart)", "Gymnastics", "Housework", "Jump Rope (Fast)", "Jump Rope (Slow)", "Lying", "Martial Arts",
				    		"Racquetball", "Rollerblading (Casual)", "Rollerblading (Fast)", "Rowing Machine (Extreme)", "Rowing Machine (Moderate)", "Running (4 mph, 6.5 kmph)", "Running (5 mph, 8 kmph)", "Running (6 mph, 9.7 kmph)",
				    		"Running (7 mph, 11.3 kmph)", "Running (8 mph, 13 kmph)", "Running (10 mph, 16 kmph)", "Running (12 mph, 19.3 kmph)", "Sitting (Office work)", "Sitting (Quietly)", "Softball", "Stair Step (6&quot;, 15.2 cm)",
				    		"Stair Step (8&quot;, 20.3 cm)", "Stair Step (10&quot;, 25.4 cm)", "Stair Step (12&quot;, 30.5 cm)", "Standing (Office work)", "Standing (Quietly)", "Swimming (Casual)",
				    		"Swimming (Vigorous)", "Tennis (Doubles)", "Tennis (Singles)", "Volleyball (Casual)", "Volleyball (Vigorous)", "Walking (2 mph, 3.2 kmph)", "Walking (2.5 mph, 4 kmph)", 
				    		"Walking (3 mph, 4.8 kmph)", "Walking (3.5 mph, 5.6 kmph)", "Walking (4 mph, 6.5 kmph)", "Walking (4.5 mph, 7.2 kmph)", "Weight Training (Intense)", "Weight Training (Normal)",
				    		"Yardwork (Heavy)", "Yardwork (Regular)"};
				   	t5.setText(activities[pos3]);
	            }
	            if (pos == 11) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.GONE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow1.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.GONE);
				    edit_days.setVisibility(View.VISIBLE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Cigarettes smoked per day");
				    unit_text.setText("Cigarettes in a pack");
				    text1.setText("Price per pack");
				    edit_weeks.setHint("");
					edit_months.setHint("");
					edit_days.setHint("");
					measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
	            }
	            if (pos == 12) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
		            edit_days.setVisibility(View.GONE);
	            	edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            edit5.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Drop rate(gtt/ml)");
				    unit_text.setText("Volume");
				    text1.setText("Time(hrs)");
				    text4.setText("Time(min)");
				    edit_weeks.setHint("ml");
				    edit_months.setHint("hours");
				    edit5.setHint("minutes");
				    edit_years.setHint("minutes");
				    // Drop factors are stored as text. pos1 selects one, with index 0 being "10".
				    measure = new String[] {"10", "15", "20", "60"};
				    t1.setText(measure[pos1]);
	            }
	            if (pos == 13) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Volume");
	            	text1.setText("mL/hr");
	            	edit_weeks.setHint("ml");
	            	edit_months.setHint("");
	            }
	            if (pos == 14) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.GONE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow1.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.GONE);
				    edit_days.setVisibility(View.VISIBLE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Volume");
				    unit_text.setText("gtts/min");
				    text1.setText("IV calibration");
				    edit_days.setHint("ml");
					edit_weeks.setHint("");
					edit_months.setHint("");
					measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
	            }
	            if (pos == 15) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.GONE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Choose");
	            	unit_text.setText("Weight");
	            	edit_weeks.setHint("lbs");
	            	// clone() gives measure its own array, so any element written through measure
	            	// leaves med_abb unchanged. The same holds for med_term and lab_values below.
	            	measure = med_abb.clone();
	            	t1.setText(measure[pos1]);
	            }
	            if (pos == 16) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.GONE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Choose");
	            	unit_text.setText("Weight");
	            	edit_weeks.setHint("lbs");
	            	measure = med_term.clone();
	            	t1.setText(measure[pos1]);
	            }
	            if (pos == 17) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.GONE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Choose");
	            	unit_text.setText("Weight");
	            	edit_weeks.setHint("lbs");
	            	measure = lab_values.clone();
	            	t1.setText(measure[pos1]);
	            }
	            if (pos == 18) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Gender");
				    unit_text.setText("Weight(unit)");
				    text1.setText("Weight");
				    text3.setText("Height");
				    t5.setVisibility(View.VISIBLE);
				    edit5.setVisibility(View.GONE);
				    text4.setText("Height(unit)");
				    edit_months.setHint("");
				    edit_years.setHint("");
				    // Here measure holds the gender choice, gender holds the weight unit, and
				    // activities holds the height unit. The field names do not match their
				    // contents in this mode.
				    measure = new String[] {"Male", "Female"};
				    t1.setText(measure[pos1]);
				    gender = new String[] {"Kilograms", "Pounds"};
				    t2.setText(gender[pos2]);
				    activities = new String[] {"cm", "inches"};
				   	t5.setText(activities[pos3]);
	            }
	            if (pos == 19) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.VISIBLE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Gender");
				    unit_text.setText("Weight(unit)");
				    text1.setText("Weight");
				    text3.setText("Serum Creatinine");
				    t5.setVisibility(View.VISIBLE);
				    edit5.setVisibility(View.GONE);
				    text4.setText("Unit");
				    edit_months.setHint("");
				    edit_years.setHint("mg/dL");
				    measure = new String[] {"Male", "Female"};
				    t1.setText(measure[pos1]);
				    gender = new String[] {"Kilograms", "Pounds"};
				    t2.setText(gender[pos2]);
				    // pos3 selects the creatinine unit, with index 0 being mg/dL. This matches the
				    // "mg/dL" hint set on edit_years.
				    activities = new String[] {"mg/dL", "umol/L"};
				   	t5.setText(activities[pos3]);
				   	// In this mode the wrist label is reused as the Age label on trow21, which
				   	// this branch makes visible.
				   	text_wrist.setText("Age");
	            }
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/**
	 * s is in seconds since the epoch and Date expects milliseconds. For example, s = 86400 gives
	 * 86,400,000 ms, one day after the epoch, formatted in the device's default locale and time
	 * zone. A value of s above Long.MAX_VALUE / 1000 overflows the multiplication.
	 */
	private String dateFormat(long s) {
		long timestamp = s * 1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}
	
	/**
	 * Handles the action-bar items. Returning true marks the item as consumed.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The database is updated before the local flag, so the two stay in step only when
        // updateFav completes.
        case R.id.menu_fav:
        	if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
        case R.id.menu_share:
        	// The shared text is whatever results currently holds, which may be empty after a
        	// clear or a mode change.
        	final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, results.getText().toString());
            startActivity(Intent.createChooser(intent, "Share..."));
            return true;
        // Clears edit_days through edit5 and the result. edit6 and edit7 keep their text here,
        // whereas unitOptions() clears all seven.
        case R.id.menu_clear:
        	edit_days.setText("");
            edit_weeks.setText("");
            edit_months.setText("");
            edit_years.setText("");
            edit5.setText("");
            results.setText("");
            results.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            return true;
        case R.id.menu_refresh:
        	check();
        	return true;
        // Returning false for unknown items lets the framework continue its normal menu handling.
        default:
            return false;
        }
    }
}
