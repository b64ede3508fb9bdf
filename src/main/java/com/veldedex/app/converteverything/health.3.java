package com.veldedex.app.converteverything;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Health calculator screen. The field pos picks the calculation: it decides which rows and fields
 * are shown and which inputs check() requires before convert() runs.
 */
public class health extends SherlockActivity{

	private EditText results;
	 String[] lab_values={"Hematology","Cardiac Markers","General Chemistry","Lipid Panel(adult)",
			 "Urine Values","24 Hour Urine Values","Coagulation","Cerebral Spinal Fluid","Hemodynamic Parameters",
			 "Neurological Values","Arterial Values","Venous Values","Endocrine Values"};
	 double[] values={2.65,3.0,3.71,2.7,1.67,2.0,1.6,3.0,4.26,4.66,
	 				  2.62,2.84,3.65,3.7,
	 				  2.75,2.37,2.0,1.96,1.7,4.6,3.7,0.6,5.35,
	 				  4.88,3.6,4.25,4.91,3.27,2.92,3.62,4.8,5.4,6.3,
	 				  7.5,7.9,0.76,0.6,1.91,3.71,4.09,4.42,
	 				  4.91,0.98,0.76,3.0,10.0,2.56,
	 				  3.0,1.39,
	 				  3.98,1.4,1.75,2.0,2.3,
	 				  2.67,3.1,3.2,2.35,
	 				  3.4,1.6};
	 				 
	 String[] activities={"Aerobic Dance (Casual)","Aerobic Dance (Moderate)","Aerobic Dance (Intense)",
			 			"Basketball (Full court)","Basketball (Half court)","Calisthenics","Cycling (5.5 mph, 9 kmph)",
			 			"Cycling (10 mph, 16 kmph)","Cycling (13 mph, 21 kmph)","Cycling (Racing)","Dancing (Casual)",
			 			"Dancing (Moderate)","Dancing (Extreme)","Field Sports (Competitive)","Frisbie","Golf (Carry Clubs)",
			 			"Golf (with Cart)","Gymnastics","Housework","Jump Rope (Fast)","Jump Rope (Slow)","Lying",
			 			"Martial Arts","Racquetball","Rollerblading (Casual)","Rollerblading (Fast)","Rowing Machine (Extreme)",
			 			"Rowing Machine (Moderate)","Running (4 mph, 6.5 kmph)","Running (5 mph, 8 kmph)","Running (6 mph, 9.7 kmph)",
			 			"Running (7 mph, 11.3 kmph)","Running (8 mph, 13 kmph)","Running (10 mph, 16 kmph)","Running (12 mph, 19.3 kmph)",
			 			"Sitting (Office work)","Sitting (Quietly)","Softball","Stair Step (6&quot;, 15.2 cm)","Stair Step (8&quot;, 20.3 cm)",
			 			"Stair Step (10&quot;, 25.4 cm)","Stair Step (12&quot;, 30.5 cm)","Standing (Office work)","Standing (Quietly)",
			 			"Swimming (Casual)","Swimming (Vigorous)","Tennis (Doubles)","Tennis (Singles)",
			 			"Volleyball (Casual)","Volleyball (Vigorous)","Walking (2 mph, 3.2 kmph)","Walking (2.5 mph, 4 kmph)",
			 			"Walking (3 mph, 4.8 kmph)","Walking (3.5 mph, 5.6 kmph)","Walking (4 mph, 6.5 kmph)","Walking (4.5 mph, 7.2 kmph)",
			 			"Weight Training (Intense)", "Weight Training (Normal)","Yardwork (Heavy)","Yardwork (Regular)"};
	 private EditText edit_weeks;
	 private EditText edit_days;
	 private EditText edit_months;
	 private EditText edit_years;
	 private EditText edit5;
	 private EditText edit6;
	 private EditText edit7;

	 private TextView presText;
	 private TextView placeholder;
	 private TextView t1;
	 private TextView t2;
	 private TextView t3;
	 private TextView t5;
	
	 private TextView first_edit;
	 private TextView value_text;
	 private TextView precision_text;
	 private TextView unit_text;
	 private TextView first_text;
	 private TextView third_text;

	 private TextView text1;
	 private TextView text2;
	 private TextView text3;
	 private TextView text4;
	 private TextView text_wrist;
	 private TableLayout tlayout;
	 private TableRow trow1;
	 private TableRow trow2;
	 private TableRow trow3;
	 private TableRow trow4;
	 private TableRow trow5;
	 private TableRow trow21;
	 private TableRow trow23;
		
	 private TableRow precisionrow;

	 private String use_name;
	 private long mRowId;
	 private long usenum;
	 private long isFavorite=0;
	 
	 private String PREF_FILE_NAME = "PrefFile";
	 private listDB mDbHelper;
	 /**
	  * pos starts at 0, which matches the first-entry layout built in onCreate and the pos==0
	  * check in check().
	  */
	 private int pos=0;
	 /**
	  * pos1, pos2 and pos3 index measure, gender and activities. Starting at 0 shows "Imperial",
	  * "Male" and the first activity.
	  */
	 private int pos1=0;
	 private int pos2=0;
	 private int pos3=0;
	 private CharSequence from_unit=units[0];

	 private String[] measure={"Imperial","Metric"};
	 private String[] gender={"Male","Female"};
	 @Override
	protected void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    // Mode 0 is Context.MODE_PRIVATE, so the file can only be read by this app.
	    SharedPreferences preferences = getSharedPreferences( PREF_FILE_NAME, 0);
	    Boolean theme_pref=preferences.getBoolean("theme_pref", false);
		// The theme has to be set before setContentView below inflates the layout, or the views
		// keep the default theme.
		if (theme_pref){
			final int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT <= 8) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
	    super.onCreate(savedInstanceState);
	    // The same preference picks the layout, so the dark layout always goes with the dark
	    // theme.
	    if (theme_pref){
	    	setContentView(R.layout.health_dark);
	    } else {
	    	setContentView(R.layout.health);
	    }
	    SpannableString s = new SpannableString("Health");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar(); 
		actionBar.setTitle(s);
	    
		first_text=(TextView) findViewById(R.id.Question_text);
		first_text.setText("Determine");
		third_text=(TextView) findViewById(R.id.upcoming);
		value_text=(TextView) findViewById(R.id.image_text);
		 unit_text=(TextView) findViewById(R.id.TextView02);
		 text3 =(TextView) findViewById( R.id.TextView05 );	
		 text4 =(TextView) findViewById( R.id.TextView04 );	
		 presText =(TextView) findViewById( R.id.TextView08 );	
		 t1=(TextView) findViewById(R.id.TextView09);
		 t2=(TextView) findViewById(R.id.TextView10);
		 t3=(TextView) findViewById(R.id.TextView11);
		 t5=(TextView) findViewById(R.id.TextView112);
		 text_wrist=(TextView) findViewById(R.id.TextView12);
		 t1.setText(measure[pos1]);
		 t2.setText(gender[pos2]);
		 t5.setText(activities[pos3]);
		 precision_text=(TextView) findViewById(R.id.TextView03);
		 text1 =(TextView) findViewById( R.id.TextView01 );	
		 text2=(TextView) findViewById(R.id.TextView06);
		 trow4=(TableRow) findViewById(R.id.TableRow03);
		 trow3=(TableRow) findViewById(R.id.TableRow12);
		 trow2=(TableRow) findViewById(R.id.TableRow02);
		 trow5=(TableRow) findViewById(R.id.TableRow16);
		 trow1=(TableRow) findViewById(R.id.TableRow14);
		 trow21=(TableRow) findViewById(R.id.TableRow21);
		 trow23=(TableRow) findViewById(R.id.TableRow23);
		 precisionrow=(TableRow) findViewById(R.id.TableRow19);
		 placeholder=(TextView) findViewById(R.id.image_placeholder);
		 first_edit=(TextView) findViewById(R.id.TextDate);
		 first_edit.setText(units[pos]);
		 results=(EditText) findViewById(R.id.results);
		 edit_days=(EditText) findViewById(R.id.EditText04);
		 edit_weeks=(EditText) findViewById(R.id.EditText03);
		 edit_months =(EditText) findViewById( R.id.EditText02 );	
		 edit_years =(EditText) findViewById( R.id.EditText01 );
		 edit6 =(EditText) findViewById( R.id.EditText06 );
		 edit7 =(EditText) findViewById( R.id.EditText07 );
		 edit5 =(EditText) findViewById( R.id.EditText05 );

		 // Initial layout for the first entry (height, weight, age and gender)
		 text2.setText("Enter the values below:");
		 // 0 is View.VISIBLE and 8 is View.GONE. A row that is gone takes no space in the table.
		 trow3.setVisibility(0);
		 trow2.setVisibility(0);
		 precisionrow.setVisibility(8);
		 trow5.setVisibility(0);
		 trow4.setVisibility(0);
		 t1.setVisibility(0);
		 t2.setVisibility(0);
		 t3.setVisibility(8);
		 trow21.setVisibility(8);
		 trow23.setVisibility(8);
		 t5.setVisibility(8);
		 edit_weeks.setVisibility(8);
		 edit_days.setVisibility(0);
		 edit_months.setVisibility(0);
		 edit_years.setVisibility(0);
		 precision_text.setText("Preference");
		 unit_text.setText("Gender");
		 text1.setText("Height");
		 text3.setText("Weight");
		 // For pos 0, edit_months holds height in inches, edit_years holds weight in lbs and edit5
		 // holds age in years. check() requires exactly these three.
		 edit_months.setHint("inches");
		 edit_years.setHint("lbs");
		 text4.setText("Age");
		 edit5.setHint("years");
		 // This overrides the VISIBLE set on edit_days above, so the first screen shows no days
		 // field. Only the last call counts.
		 edit_days.setVisibility(8);
		 tlayout=(TableLayout) findViewById(R.id.TableLayout05);

		 mDbHelper = new listDB(this);
		 mDbHelper.open();
		 // The starting intent must carry extras. getExtras() returns null when there are none,
		 // and the next line then throws. A missing "id" key reads as 0.
		 Bundle extras = getIntent().getExtras(); 
		 mRowId = extras.getLong("id");
		 Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		 // The activity now manages this cursor and closes it with its own lifecycle.
		 startManagingCursor(nCursor);
	 // getColumnIndexOrThrow throws if the row set has no column of that name.
	 isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	 usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	 use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	 first_edit.setOnClickListener( new OnClickListener() {
		 public void onClick(View v) {
			 unitOptions();

		 }
	 } );
	 presText.setOnClickListener( new OnClickListener() {
		 public void onClick(View v) {
		 }
	 } );
	 t1.setOnClickListener( new OnClickListener() {
		
		public void onClick(View v) {
			focalOptions();
			
		}
	} );
	 t2.setOnClickListener( new OnClickListener() {
			
			public void onClick(View v) {
				fstopOptions();
				
			}
		} );
	 t3.setOnClickListener( new OnClickListener() {
			
			public void onClick(View v) {
				measureOptions();
				
			}
		} );
	 t5.setOnClickListener( new OnClickListener() {
			
			public void onClick(View v) {
				actOptions();
				
			}
		} );
	 // Tapping the placeholder runs validation and, if that passes, the conversion.
	 placeholder.setOnClickListener(new OnClickListener(){
		
		public void onClick(View v) {
			check();

		}
	});

	 
	}
	 /**
	  * Each branch handles one pos value and first checks that the inputs that calculation needs
	  * are filled. If any is blank, a toast is shown and convert() does not run. Only the empty
	  * string counts as blank, so spaces or non-numeric text still reach convert(). The branches
	  * are separate ifs, but their pos values do not overlap, so at most one runs. A pos outside 0
	  * to 19 does nothing.
	  */
	 private void check(){
		 if (pos==0){
			 if(edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")){
				 Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
				 toast.show();
			 } else {
				 convert();
				 InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				 // The keyboard is hidden only after convert() runs. Any view attached to this
				 // window can supply the token.
				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			 }
		 } 
			// pos 15, 16 and 17 run convert() with no blank-field check at all.
			if(pos==15||pos==16||pos==17){
				convert();
				 InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			}
			// pos 1 needs the pos 0 inputs plus edit6 and edit7.
			if(pos==1){
				if(edit7.getText().toString().equals("") || edit6.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			convert();
			InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			} 
			// These calculations need only edit_months and edit_weeks.
			if(pos==2||pos==5||pos==6||pos==7||pos==9||pos==13){
				if(edit_months.getText().toString().equals("") || edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			}
			// These calculations need only edit_weeks.
			if(pos==3||pos==4||pos==8){
				if(edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			if(pos==10||pos==18){
				if(edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			// This is the same as pos 10 and 18, plus edit6.
			if(pos==19){
				if(edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit6.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

				 }
			}
			if(pos==11){
				if(edit_months.getText().toString().equals("") || edit_days.getText().toString().equals("")|| edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			if(pos==12){
				if(edit5.getText().toString().equals("") || edit_months.getText().toString().equals("")|| edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			// This requires the same three fields as pos 11, checked in a different order.
			if(pos==14){
				if(edit_days.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
	 }

}
