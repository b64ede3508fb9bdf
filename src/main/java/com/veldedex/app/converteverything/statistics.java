/*
 * Runs a nineteen-mode statistics calculator: the user picks a calculation, fills up to four text
 * fields, and gets a text result that is shown, can be shared, and is logged through listDB. The
 * selected mode is the index pos into units. unitOptions sets it, clears the inputs and shows the
 * rows that mode uses. The placeholder tap and the refresh menu item check that mode's required
 * fields before calling convert. convert parses the inputs into the shared cnum fields, builds the
 * result and records usage. The precision and confidence dialogs change df or pos1 and may
 * recompute. The database helper is opened in onCreate and closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

/**
 * SherlockActivity supplies the action bar and menu inflater used here through getSupportActionBar
 * and getSupportMenuInflater.
 */
public class statistics extends SherlockActivity {

    /**
     * Label views whose text unitOptions rewrites per mode; t1 shows the chosen confidence level
     * and opens focalOptions, and presText opens precisionOptions.
     */
    private TextView first_text, second_text, third_text, value_text, unit_text, precision_text;
    private TextView text1, text2, text3, text4, t1, t2, t3;
    /**
     * convert reads edit_days as cnum or as the first comma list, edit_weeks as cnum2 or the
     * second list, edit_months as cnum3 and edit_years as cnum4; results holds the output text.
     */
    private EditText results, edit_days, edit_weeks, edit_months, edit_years, edit5;
    private EditText second_edit, third_edit;
    /**
     * Shows the current mode name; tapping it opens unitOptions.
     */
    private TextView first_edit;
    /**
     * Doubles as the calculate control and is hidden once a result is shown.
     */
    private TextView placeholder;
    private TextView date_view;
    private TextView presText;
    /**
     * Parsed inputs shared by convert and the dialog handlers: cnum from edit_days, cnum2 from
     * edit_weeks, cnum3 from edit_months, cnum4 from edit_years. A blank field is not parsed, so
     * its number keeps the value from an earlier parse, except that modes 0 and 1 reset cnum3 to 0
     * when edit_months is blank.
     */
    private double cnum2;
    private double cnum3;
    private double cnum4;
    private double cnum;
    private double cnum5;
    /**
     * Loaded from the database row in onCreate: isFavorite (0 or 1) drives the favorite toggle,
     * and usenum is incremented and written back by each convert that does not end in the catch.
     */
    private long isFavorite;
    private String use_name;
    private long usenum;
    /**
     * Table rows that unitOptions shows or hides per mode.
     */
    private TableRow trow3, trow2, trow4, trow5, precisionrow;
    private TableLayout tlayout;

    ArrayList<Long> myArr = new ArrayList<Long>();

    private int mDay;
    private int mMonth;
    private int mYear;

    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;

    private Menu menu;

    /**
     * SharedPreferences file holding theme_pref, which onCreate and onCreateOptionsMenu read to
     * pick the dark or light variant.
     */
    private String PREF_FILE_NAME = "PrefFile";

    /**
     * Output format for most results: grouping separators and at most five fraction digits with
     * trailing zeros dropped, so 1234.5678912 prints as 1,234.56789 and 2.50 as 2.5.
     * precisionOptions replaces it. Results built with Double.toString or integer text ignore it.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.#####");

	private int mHour;
	private int mMinute;
	private long start_date;

    private TextView undo_button;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Row id passed in the launching intent; it keys every read and write through mDbHelper.
     */
    private long mRowId;
    /**
     * Opened in onCreate and closed in onDestroy; each completed convert writes through it.
     */
    private listDB mDbHelper;
	/**
	 * Menu of calculations. Its index is pos, and convert, the placeholder handler, unitOptions
	 * and the refresh item all branch on these positions, so inserting or reordering entries would
	 * shift every mode.
	 */
	String[] units = {"Sample Size",
	"Confidence Interval",
	"Mean, Median, Mode",
	"Standard Deviation",
	"Geometric Mean",
	"Root Mean Square/Quadratic Mean",
	"Probability - Single Event",
	"Simple/Linear Regression",
	"Correlation Co-efficient",
	"Harmonic Mean",
	"Standard Error",
	"Coefficient of Variation",
	"Weighted Mean",
	"Standard / Z score",
	"Percentile Rank",
	"Coefficient of Determination",
	"Permutation, Combination",
	"Binomial Distribution",
	"Permutations w/ Repetition"};

	/**
	 * Confidence choices for modes 0 and 1: pos1 0 selects z = 1.96 and pos1 1 selects z = 2.58.
	 */
	String[] pcent = {"95%", "99%",};

    /**
     * pos is the selected calculation and pos1 the confidence choice from focalOptions; both start
     * at 0, matching the layout onCreate sets up.
     */
    private int pos = 0;
    private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	String curr;
	/**
	 * Name of the selected calculation, shown in first_edit.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Choices offered by measureOptions, whose index is stored in pos3.
	 */
	private String[] measure = { "feet", "inches", "meters", "cm"};

    /**
     * Builds the screen for mode 0 (sample size), loads the favorite flag and usage count for
     * mRowId, and wires the click handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be chosen before super.onCreate and setContentView, because setTheme only
        // affects views created after it.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);

        if(theme_pref){
            int SDK_INT = Build.VERSION.SDK_INT;
            // Froyo and older get the light theme with a dark action bar; newer releases get the
            // plain Sherlock theme.
            if (SDK_INT <= Build.VERSION_CODES.FROYO)
                setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            else
                setTheme(R.style.Theme_Sherlock);

        }

        super.onCreate(savedInstanceState);

        // The layout variant follows the same preference so its colors match the theme.
        if(theme_pref)
            setContentView(R.layout.stats_dark);
        else
            setContentView(R.layout.stats);




        SpannableString s = new SpannableString("Statistics");
        // Update the action bar title with the TypefaceSpan instance
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);

        first_text = (TextView)  findViewById(R.id.Question_text);
        first_text.setText("Determine");
        third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        text3 = (TextView) findViewById(R.id.TextView05);
        text4 = (TextView) findViewById(R.id.TextView04);
    	presText = (TextView) findViewById(R.id.TextView08);
    	t1 = (TextView) findViewById(R.id.TextView09);
    	t2 = (TextView)findViewById(R.id.TextView10);
    	t3 = (TextView)findViewById(R.id.TextView11);
        // t1 starts on the label for pos1 = 0.
        t1.setText(pcent[pos1]);


    	precision_text = (TextView) findViewById(R.id.TextView03);
        text1 = (TextView) findViewById(R.id.TextView01);
        text2 = (TextView) findViewById(R.id.TextView06);
        trow4 = (TableRow) findViewById(R.id.TableRow03);
        trow3 = (TableRow) findViewById(R.id.TableRow12);
        trow2 = (TableRow) findViewById(R.id.TableRow02);
    	trow5 = (TableRow) findViewById(R.id.TableRow16);
    	precisionrow = (TableRow) findViewById(R.id.TableRow19);
    	placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (TextView) findViewById(R.id.TextDate);
        first_edit.setText(units[pos]);
        results = (EditText) findViewById(R.id.results);
        edit_days = (EditText) findViewById(R.id.EditText04);
        edit_weeks = (EditText) findViewById(R.id.EditText03);
        edit_weeks.setVisibility(View.VISIBLE);
        edit_months = (EditText) findViewById(R.id.EditText02);
        edit_years = (EditText) findViewById(R.id.EditText01);
    	edit5 = (EditText) findViewById(R.id.EditText05);
        // These labels and row states mirror most of what unitOptions sets for mode 0, so the
        // screen is consistent before any mode is picked.
        text2.setText("Enter the values below:");
        precision_text.setText("Confidence level:");
        unit_text.setText("Confidence interval:");
        text1.setText("Population:");
        trow3.setVisibility(View.VISIBLE);
        trow2.setVisibility(View.VISIBLE);
    	precisionrow.setVisibility(View.GONE);
        trow4.setVisibility(View.GONE);
    	t2.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);

        mDbHelper = new listDB(this);
        mDbHelper.open();

        // The launching intent must carry extras with an "id" long; Bundle.getLong yields 0 when
        // the key is absent.
        mRowId = getIntent().getExtras().getLong("id");

        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor hands this cursor's lifecycle to the activity, unlike the cursor in
        // convert, which is closed by hand.
        startManagingCursor(nCursor);

        // fav gives the starting favorite state and used_num the count that convert increments.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		// Tapping the mode name opens the calculation picker.
		first_edit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unitOptions();

			}
		});

        // presText opens the precision picker and t1 the confidence-level picker; both may
        // recompute right away.
        presText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                precisionOptions();

            }
        });
    	t1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				focalOptions();

			}
		});



		// The placeholder acts as the calculate control. Each group of modes lists the fields its
		// formula needs, and only when all of them are filled does it call convert and hide the
		// keyboard; otherwise it shows a toast. The refresh menu item repeats this same table, so
		// a change here must be made there too.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

    			// Mode 0 needs only edit_weeks; a blank population in edit_months means no
    			// finite-population correction.
    			if(pos == 0){
    				if(!edit_weeks.getText().toString().equals(""))
    					{
                    	convert();

    	                InputMethodManager imm = (InputMethodManager)getSystemService(
    	  					      Context.INPUT_METHOD_SERVICE);
    	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
    				else{
    					Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    				}

    			}
    			// Mode 1 needs the sample size in edit_weeks and the percentage in edit_years.
    			if(pos == 1){
    				if(!edit_weeks.getText().toString().equals("") && !edit_years.getText().toString().equals(""))
    					{
    					convert();

        				InputMethodManager imm = (InputMethodManager)getSystemService(
        						Context.INPUT_METHOD_SERVICE);
        						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
    				else
    					Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
    			// Single-list modes read a comma-separated list from edit_days alone.
    			if(pos == 2 || pos == 3 || pos == 4 || pos == 5 || pos == 9 || pos == 10 || pos == 11){
    				if(!edit_days.getText().toString().equals("")){
    					convert();

        				InputMethodManager imm = (InputMethodManager)getSystemService(
        						Context.INPUT_METHOD_SERVICE);
        						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
    				else
    					Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
    			// Two-field modes: two numbers or two comma lists in edit_days and edit_weeks.
    			if(pos == 6 || pos == 7 || pos == 8 || pos == 12 || pos == 14 || pos == 15 || pos == 16 || pos == 18){
    				if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
    					convert();

        				InputMethodManager imm = (InputMethodManager)getSystemService(
        						Context.INPUT_METHOD_SERVICE);
        						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
    				else
    					Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
    			// Modes 13 and 17 use three numbers, the third from edit_months.
    			if(pos == 13 || pos == 17){
    				if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
    					convert();

        				InputMethodManager imm = (InputMethodManager)getSystemService(
        						Context.INPUT_METHOD_SERVICE);
        						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
    				else
    					Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
            }
        });
    }

    /**
     * Parses the inputs, computes the result for the current pos into sb, then shows it,
     * increments the usage count and logs an event. A branch that rejects its input with a toast
     * leaves sb empty, and that empty text is still shown and logged. Callers check for blank
     * fields first, and badly formed numbers are caught at the end.
     */
    private void convert() {
        StringBuilder sb = new StringBuilder();
        // Each input takes a plain number or a chain of divisions worked left to right: "3/4"
        // gives 0.75 and "12/2/3" gives 2. split drops a trailing empty part, so "3/" gives 3. Any
        // other non-numeric part, or a list of commas alone, shows a message instead.
        try {
        // edit_months is parsed into cnum3 for every mode, but only modes 0, 1, 13 and 17 read
        // cnum3.
        if(!edit_months.getText().toString().equals(""))
        {
            String s = edit_months.getText().toString();
            boolean p = s.contains("/");
            if(p == true){
                String expression = s;
                String[] parts = expression.split("/");
                if (parts.length == 0) {
                    throw new NumberFormatException();
                }
                Double[] deci = new Double[parts.length];
                for(int i=0; i<parts.length; i++){
                    // Each part must parse on its own; a zero divisor yields Infinity or NaN
                    // rather than an exception.
                    deci[i] = Double.parseDouble(parts[i]);
                    if(i==0)
                        cnum3 = deci[i];
                    else
                        cnum3/=deci[i];
                }
            }
            else
                cnum3 = Double.parseDouble(edit_months.getText().toString());
        }
        // Modes 7, 8, 12 and 15 keep a comma list in edit_weeks, which Double.parseDouble would
        // reject, so it is skipped here and split later in the mode's own branch.
        if(pos != 7 && pos !=8 && pos != 12 && pos != 15 && !edit_weeks.getText().toString().equals(""))
        {
            String s = edit_weeks.getText().toString();
            boolean p = s.contains("/");
            if(p == true){
                String expression = s;
                String[] parts = expression.split("/");
                if (parts.length == 0) {
                    throw new NumberFormatException();
                }
                Double[] deci = new Double[parts.length];
                for(int i=0; i<parts.length; i++){
                    deci[i] = Double.parseDouble(parts[i]);
                    if(i==0)
                        cnum2 = deci[i];
                    else
                        cnum2/=deci[i];
                }
            }
            else
                cnum2 = Double.parseDouble(edit_weeks.getText().toString());
        }
        // cnum4 is read only by mode 1, as the percentage.
        if(!edit_years.getText().toString().equals(""))
        {
            String s = edit_years.getText().toString();
            boolean p = s.contains("/");
            if(p == true){
                String expression = s;
                String[] parts = expression.split("/");
                if (parts.length == 0) {
                    throw new NumberFormatException();
                }
                Double[] deci = new Double[parts.length];
                for(int i=0; i<parts.length; i++){
                    deci[i] = Double.parseDouble(parts[i]);
                    if(i==0)
                        cnum4 = deci[i];
                    else
                        cnum4/=deci[i];
                }
            }
            else
                cnum4 = Double.parseDouble(edit_years.getText().toString());
        }
        // Only modes 0, 1, 6, 13, 16, 17 and 18 treat edit_days as one number; every other mode
        // holds a comma list there and parses it in its own branch.
        if(pos != 2 && pos !=3 && pos !=4 && pos !=5 && pos !=7 && pos !=8 && pos != 9 && pos != 10 && pos != 11 && pos != 12 && pos != 14 && pos != 15 && !edit_days.getText().toString().equals(""))
        {
            String s = edit_days.getText().toString();
            boolean p = s.contains("/");
            if(p == true){
                String expression = s;
                String[] parts = expression.split("/");
                if (parts.length == 0) {
                    throw new NumberFormatException();
                }
                Double[] deci = new Double[parts.length];
                for(int i=0; i<parts.length; i++){
                    deci[i] = Double.parseDouble(parts[i]);
                    if(i==0)
                        cnum = deci[i];
                    else
                    cnum/=deci[i];
                }
            }
            else
                cnum = Double.parseDouble(edit_days.getText().toString());
        }

        // Sample size n0 = z²·0.25/e², where 0.25 is p(1 − p) at p = 0.5 and e is the edit_weeks
        // value as a fraction; with a population N it becomes n0/(1 + (n0 − 1)/N). For e = 5 at
        // 95%: 3.8416·0.25/0.0025 = 384.16, shown as 384; with N = 1000, 384.16/1.38316 ≈ 277.74,
        // shown as 278.
        if(pos==0){
            if(edit_months.getText().toString().equals("")){
                // A blank population must read as 0 (no correction); otherwise a cnum3 left from
                // an earlier mode would be used.
                cnum3 = 0;
            }
            double zval = 1.960, q;
            double sample_size;
            double pop_size = cnum3;
            double con_level = cnum2;
            q = 0.25;
            // pos1 1 is the 99% choice.
            if(pos1 ==1)
                zval = 2.58;
            if(pop_size == 0)
                sample_size = (zval*zval*q)/((con_level/100)*(con_level/100));

            else{
                sample_size = (zval*zval*q)/((con_level/100)*(con_level/100));
                sample_size = sample_size / (1 + ((sample_size - 1)/(pop_size)));
            }
            // Math.round returns a long; the cast keeps the whole-number count.
            Integer i = (int) (Math.round(sample_size));
            sb.append("Sample size needed: " + Integer.toString(i));
        }
        // zval here already holds z² (1.96² = 3.8416, 2.58² = 6.6564). The margin is
        // 100·sqrt(z²·p(1 − p)/n·f), with p the percentage as a fraction, n from edit_weeks, and f
        // = (N − n)/(N − 1) when a population N is given, else 1. For n = 100, p = 50 and no
        // population: 100·sqrt(3.8416·0.25/100) = 9.8.
        if(pos==1){
            if(edit_months.getText().toString().equals("")){
                cnum3 = 0;
            }
            double zval = 3.8416;
            double pop_size = cnum3;
            double con_level = cnum2;
            double per = cnum4;
            double q = 0.25;
            if(pos1 == 1){
                zval = 6.6564;
            }
            // Rejects a zero sample size and percentages outside 1 to 99 before the square root;
            // the toast is then the only output.
            if(con_level == 0 || per < 1 || per > 99){
                Toast.makeText(this, "You must enter a Sample Size and a Percentage between 1 and 99", Toast.LENGTH_SHORT).show();
            }
            else{

                if(pop_size == 0)
                    q = 1;
                else{
                    q = (pop_size - con_level)/(pop_size - 1);
                }
                double num1;
                num1 = Math.sqrt((zval*(per/100)*(1-(per/100)))/(con_level)*q)*100;

                // Round to two decimal places
                int d1= (int) num1;double newNumber1 = (num1-d1)*100;newNumber1 = Math.round(newNumber1);
                // Example: 9.876 gives d1 = 9 and 87.6 rounded to 88, so 9.88.
                num1 = d1 + newNumber1/100;
                // Double.toString is used, so df's precision does not apply to this mode.
                sb.append("Confidence Interval: " + Double.toString(num1));
            }
        }
        // Mode 2: count, mean, median, every most frequent value, and the numbers sorted
        // ascending. The values are held twice, as doubles for the mean and as Integers for
        // sorting and the mode.
        if(pos == 2){
            String s = edit_days.getText().toString();
            double tsum = 0, dev = 0, sqr, total_sqr = 0, mean = 0, median, m1, m2;
            String[] mylist = s.split(",");
            double[] slist = new double[mylist.length];
            double[] nlist = new double[mylist.length];
            Integer[] med = new Integer[mylist.length];
            for(int i = 0; i < mylist.length; i++){
                slist[i] = Double.parseDouble(mylist[i]);
                // parseInt makes this mode accept whole numbers only; 2.5 throws
                // NumberFormatException and the catch shows the invalid-number message.
                med[i] = Integer.parseInt(mylist[i]);
            }
            for(int i = 0; i < slist.length; i++){
                tsum+=slist[i];
            }
            mean = tsum/slist.length;
            for(int i=0; i < slist.length; i++){
                dev = slist[i] - mean;
                sqr = Math.pow(dev, 2);
                nlist[i]=sqr;
            }
            for(int i = 0; i < nlist.length; i++){
                total_sqr += nlist[i];
            }


            // Sorts ascending by value; the median and the ascending list below depend on this
            // order.
            Arrays.sort(med, new Comparator<Integer>() {
                @Override
                public int compare(Integer integer, Integer integer2) {
                    return integer - integer2;
                }
            });

            sb.append("Total Numbers: " + Integer.toString(slist.length) + "\n");
            // The mean uses Double.toString, not df.
            sb.append("Mean (Average): " + Double.toString(mean) + "\n");
            // An even count averages the two middle values: 3,1,4,2 sorts to 1,2,3,4, median_value
            // is 2, so (med[1] + med[2])/2 = 2.5. An odd count takes the middle element: for five
            // values, (5 + 1)/2 = 3 picks med[2].
            if(med.length % 2 == 0){
                int median_value = med.length/2;
                m1 = med[median_value - 1];
                m2 = med[median_value];
                median = (m1+m2)/2;
                sb.append("Median: " + Double.toString(median) + "\n");
            }
            else{
                int median_value = (med.length+1)/2;
                sb.append("Median: " + Integer.toString(med[median_value-1]) + "\n");
            }
            StringBuilder b = new StringBuilder();
            for (Integer str : med)
            {
                b.append(Integer.toString(str) + ",");
            }
            // Drops the trailing comma: "1,2,3," becomes "1,2,3".
            String sss = b.toString().replaceAll(",$", "");
            // getPopularElement lists every value tied for the highest count, e.g. [2, 3].
            sb.append("Mode: " + getPopularElement(med) + "\n");
            sb.append("Ascending Order: " + sss + "\n");
        }
        // Mode 3 reports sample figures (divide by n − 1) and population figures (divide by n).
        // For 2,4,4,4,5,5,7,9 the mean is 5 and the squared deviations sum to 32, giving sample
        // variance 4.57143 and SD 2.13809, and population variance 4 and SD 2. With one number the
        // sample variance is 0/0, which gives NaN.
        if(pos == 3){
            String s = edit_days.getText().toString();
            double tsum = 0, dev = 0, sqr, mean=0, total_sqr=0;
            String[] mylist = s.split(",");
            double[] slist = new double[mylist.length];
            double[] nlist = new double[mylist.length];
            for(int i = 0; i < mylist.length; i++){
                slist[i] = Double.parseDouble(mylist[i]);
            }
            for(int i = 0; i < slist.length; i++){
                tsum+=slist[i];

            }
            mean = tsum/slist.length;
            for(int i=0; i < slist.length; i++){
                dev = slist[i] - mean;
                sqr = Math.pow(dev, 2);
                nlist[i]=sqr;
            }
            for(int i = 0; i < nlist.length; i++){
                total_sqr += nlist[i];
            }
            double variance = total_sqr/nlist.length;
            double var = total_sqr/(nlist.length - 1);
            double std_dev = Math.sqrt(variance);
            double std_devi = Math.sqrt(var);

            sb.append("Total Numbers: " + Integer.toString(slist.length) + "\n");
            sb.append("Mean (Average): " + df.format(mean) + "\n");
            sb.append("Standard deviation: " + df.format(std_devi) + "\n");
            sb.append("Variance(Standard deviation): " + df.format(var) + "\n");
            sb.append("Population Standard deviation: " + df.format(std_dev) + "\n");
            sb.append("Variance(Population Standard deviation): " + df.format(variance) + "\n");
        }
        // Mode 4: geometric mean as the n-th root of the product, computed as pow(product, 1/n).
        // For 2,8: 16^0.5 = 4. A large product overflows to Infinity, and a negative product with
        // a fractional exponent gives NaN.
        if(pos == 4){
            String s = edit_days.getText().toString();
            double prod = 1;
            String[] mylist = s.split(",");
            double[] slist = new double[mylist.length];
            // The cast makes 1/n a floating division; integer 1/length would be 0 for any list
            // longer than one.
            double n = (double) 1/mylist.length;
            for(int i = 0; i< mylist.length; i++){
                slist[i] = Double.parseDouble(mylist[i]);
            }
            prod = slist[0];
            for(int i=1; i < mylist.length; i++){
                prod = prod * slist[i];
            }
            double rms = Math.pow(prod, n);
            sb.append("Total Numbers: " + Integer.toString(slist.length) + "\n");
            sb.append("Geometric Mean: " + df.format(rms) + "\n");
        }
        // Mode 5: square each value, average, take the root. For 3,4: (9 + 16)/2 = 12.5, and its
        // root prints as 3.53553.
        if(pos == 5){
            String s = edit_days.getText().toString();
            double tot = 0;
            String[] mylist = s.split(",");
            double n = mylist.length;
            double[] slist = new double[mylist.length];
            for(int i = 0; i< mylist.length; i++){
                slist[i] = Math.pow(Double.parseDouble(mylist[i]), 2);
            }
            tot = slist[0];
            for(int i=1; i < mylist.length; i++){
                tot = tot + slist[i];
            }
            double pop = tot/n;
            double rms = Math.sqrt(pop);
            sb.append("Total Numbers: " + Integer.toString(slist.length) + "\n");
            sb.append("Root Mean Square/Quadratic Mean: " + df.format(rms) + "\n");
        }
        // Mode 6: the local pos shadows the field for the rest of this block. Probability is
        // events (edit_weeks) over outcomes (edit_days): 2 of 8 gives 0.25 and 0.75.
        if(pos == 6){
            double pos = cnum2;
            double poss = cnum;
            if(cnum2 > cnum){
                Toast.makeText(this, "Number of event occurs should always be less than number of possible outcomes", Toast.LENGTH_SHORT).show();
            }
            else{
                double prob = 0, naprob = 0;
                prob = pos / poss;
                naprob = 1-prob;
                sb.append("Probability of event that occur: " + df.format(prob) + "\n");
                sb.append("Probability of event that does not occur: " + df.format(naprob) + "\n");
            }
        }
        // Mode 7: least-squares line y = a + bx with b = (nΣxy − ΣxΣy)/(nΣx² − (Σx)²) and a = (Σy
        // − bΣx)/n. For x = 1,2,3 and y = 2,4,6: n = 3, Σx = 6, Σy = 12, Σxy = 28 and Σx² = 14, so
        // b = 12/6 = 2 and a = 0. If every x is equal the denominator is 0 and the result is
        // Infinity or NaN.
        if(pos == 7){
            String s = edit_days.getText().toString();
            String y = edit_weeks.getText().toString();
            String[] xlist = s.split(",");
            String[] ylist = y.split(",");
            double xl = xlist.length;
            double yl = ylist.length;
            // The lists must have equal counts, since the loops index both by position; split
            // drops trailing empty parts, so "1,2,3," counts as three.
            if(xl == yl){

                Integer n;
                double slopepart1, slopepart2, slope, yinter;
                double xsq = 0, xysq = 0, xvalues = 0, yvalues = 0;
                double[] xlist1 = new double[xlist.length];
                double[] ylist1 = new double[ylist.length];
                double[] xy = new double[ylist.length];
                double[] xsq1 = new double[ylist.length];
                n = xlist1.length;
                for(int i = 0; i < xlist.length; i++){
                    xlist1[i] = Double.parseDouble(xlist[i]);
                }
                for(int i = 0; i < xlist1.length; i++){
                    xvalues += xlist1[i];
                }
                for(int i = 0; i < ylist.length; i++){
                    ylist1[i] = Double.parseDouble(ylist[i]);
                }
                for(int i = 0; i < ylist1.length; i++){
                    yvalues += ylist1[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xy[i] = xlist1[i]*ylist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xysq += xy[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xsq1[i] = xlist1[i]*xlist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xsq += xsq1[i];
                }
                slopepart1 = n*xysq - (xvalues*yvalues);
                slopepart2 = n*xsq - Math.pow(xvalues, 2);
                slope = slopepart1 / slopepart2;
                yinter = (yvalues - (slope * xvalues))/n;

                sb.append("Total Numbers: " + Integer.toString(n) + "\n");
                sb.append("Slope(B): " + df.format(slope) + "\n");
                sb.append("y-Intercept(a): " + df.format(yinter) + "\n");
                sb.append("Regression Equation(y): " + df.format(yinter) + " + " + df.format(slope) + "x");
            }
            else
                Toast.makeText(this, "X and Y must have the same number of values", Toast.LENGTH_SHORT).show();
        }
        // Mode 8: Pearson r = (nΣxy − ΣxΣy)/sqrt((nΣx² − (Σx)²)(nΣy² − (Σy)²)). With x = 1,2,3 and
        // y = 2,4,6 the numerator is 12 and the root is sqrt(6·24) = 12, so r = 1.
        if(pos == 8){
            String s = edit_days.getText().toString();
            String y = edit_weeks.getText().toString();
            String[] xlist = s.split(",");
            String[] ylist = y.split(",");
            double xl = xlist.length;
            double yl = ylist.length;
            if(xl == yl){

                Integer n;
                double r1, r2;
                double xsq=0, xysq=0, xvalues=0, yvalues=0, ysq=0;
                double[] xlist1 = new double[xlist.length];
                double[] ylist1 = new double[ylist.length];
                double[] xy = new double[ylist.length];
                double[] xsq1 = new double[ylist.length];
                double[] ysq2 = new double[ylist.length];
                n = xlist1.length;
                for(int i = 0; i < xlist.length; i++){
                    xlist1[i] = Double.parseDouble(xlist[i]);
                }
                for(int i = 0; i < xlist1.length; i++){
                    xvalues += xlist1[i];
                }
                for(int i = 0; i < ylist.length; i++){
                    ylist1[i] = Double.parseDouble(ylist[i]);
                }
                for(int i = 0; i < ylist1.length; i++){
                    yvalues += ylist1[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xy[i] = xlist1[i]*ylist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xysq += xy[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xsq1[i] = xlist1[i]*xlist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xsq += xsq1[i];
                }
                for(int i=0; i < ylist.length; i++){
                    ysq2[i] = ylist1[i]*ylist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    ysq += ysq2[i];
                }



                r1 = n*xysq - (xvalues*yvalues);
                r2 = Math.sqrt((n*xsq - Math.pow(xvalues, 2)) * (n*ysq - Math.pow(yvalues, 2)));

                sb.append("Total Numbers: " + Integer.toString(n) + "\n");
                // Double.toString is used, so the chosen precision does not apply here.
                sb.append("Correlation: " + Double.toString(r1/r2));
            }
            else
                Toast.makeText(this, "X and Y must have the same number of values", Toast.LENGTH_SHORT).show();
        }
        // Mode 9: harmonic mean n/Σ(1/x). For 1,2,4: Σ = 1.75 and 3/1.75 ≈ 1.714286. A 0 in the
        // list makes its reciprocal Infinity and the result 0.
        if(pos == 9){

            String s = edit_days.getText().toString();
            double sum=0, harm=0;
            String[] mylist = s.split(",");
            double n = mylist.length;
            double[] slist = new double[mylist.length];
            double[] nlist = new double[mylist.length];
            for(int i = 0; i< mylist.length; i++){
                slist[i] = Double.parseDouble(mylist[i]);
            }
            for(int i = 0; i< slist.length; i++){
                nlist[i] = 1/slist[i];
            }
            for(int i = 0; i< nlist.length; i++){
                sum+=nlist[i];
            }
            harm = n/sum;
            sb.append("Total Numbers: " + Integer.toString(mylist.length) + "\n");
            sb.append("Harmonic Mean: " + Double.toString(harm));
        }
        // Mode 10: standard error s/√n, with s the sample standard deviation. For 2,4,4,4,5,5,7,9:
        // sqrt(32/7)/sqrt(8) = 2.13809/2.82843 ≈ 0.75593.
        if(pos == 10){
            String s = edit_days.getText().toString();
            double tsum = 0, dev = 0, sqr, total_sqr = 0, mean = 0;
            String[] mylist = s.split(",");
            double[] slist = new double[mylist.length];
            double[] nlist = new double[mylist.length];
            double[] dlist = new double[mylist.length];
            Integer[] med = new Integer[mylist.length];
            for(int i = 0; i < mylist.length; i++){
                slist[i] = Double.parseDouble(mylist[i]);
                // As in mode 2, every token must also parse as Integer, so a decimal or a space
                // after a comma shows a message instead.
                med[i] = Integer.parseInt(mylist[i]);
            }
            for(int i = 0; i < slist.length; i++){
                tsum+=slist[i];
            }
            mean = tsum/slist.length;
            for(int i=0; i < slist.length; i++){
                dev = slist[i] - mean;
                sqr = Math.pow(dev, 2);
                nlist[i]=sqr;
            }
            for(int i = 0; i < nlist.length; i++){
                total_sqr += nlist[i];
            }


            Arrays.sort(med, new Comparator<Integer>() {
                @Override
   				public int compare(Integer integer, Integer integer2) {
                    return integer - integer2;
                }
            });

            double std_error;
            int n = slist.length;
            for(int i = 0; i < slist.length; i++){
                dlist[i] = Math.pow((slist[i] - mean), 2);
            }
            double totsum = 0;
            for(int i = 0; i < nlist.length; i++){
                totsum += dlist[i];
            }

            // The 1.0 keeps the division floating; with n = 1 the expression is Infinity times 0,
            // which gives NaN.
            std_error = Math.sqrt(1.0/(n - 1) * totsum)/Math.sqrt(n);

            sb.append("Total Numbers: " + Integer.toString(n) + "\n");
            sb.append("Standard Error (SE): " + df.format(std_error) + "\n");
        }
        // Mode 11: coefficient of variation s/mean, using the sample s. For 2,4,4,4,5,5,7,9:
        // 2.13809/5 ≈ 0.42762. A mean of 0 gives Infinity or NaN.
        if(pos == 11){
            String s = edit_days.getText().toString();
            double tsum = 0, dev = 0, sqr, mean = 0, total_sqr = 0;
            String[] mylist = s.split(",");
            double[] slist = new double[mylist.length];
            double[] nlist = new double[mylist.length];
            for(int i = 0; i < mylist.length; i++){
                slist[i] = Double.parseDouble(mylist[i]);
            }
            for(int i = 0; i < slist.length; i++){
                tsum+=slist[i];
            }
            mean = tsum/slist.length;
            for(int i=0; i < slist.length; i++){
                dev = slist[i] - mean;
                sqr = Math.pow(dev, 2);
                nlist[i]=sqr;
            }
            for(int i = 0; i < nlist.length; i++){
                total_sqr += nlist[i];
            }
            double var = total_sqr/(nlist.length - 1);
            double std_devi = Math.sqrt(var);
            double variance_coefficient = std_devi / mean;

            sb.append("Total Numbers: " + Integer.toString(slist.length) + "\n");
            sb.append("Mean: " + df.format(mean) + "\n");
            sb.append("Standard Deviation(SD): " + df.format(std_devi) + "\n");
            sb.append("Variance Coefficient(CV): " + df.format(variance_coefficient) + "\n");
        }
        // Mode 12: weighted mean Σ(x·w)/Σw, with the weights in edit_weeks. For x = 1,2,3 and w =
        // 1,1,2: 9/4 = 2.25. Weights summing to 0 give Infinity or NaN.
        if(pos == 12){

            String s = edit_days.getText().toString();
            String y = edit_weeks.getText().toString();
            String[] xlist = s.split(",");
            String[] ylist = y.split(",");
            double xl = xlist.length;
            double yl = ylist.length;
            if(xl == yl){
                Integer n;
                double xsq=0, xysq=0, xvalues=0, yvalues=0, ysq=0;
                double[] xlist1 = new double[xlist.length];
                double[] ylist1 = new double[ylist.length];
                double[] xy = new double[ylist.length];
                double[] xsq1 = new double[ylist.length];
                double[] ysq2 = new double[ylist.length];
                n = xlist1.length;
                for(int i = 0; i < xlist.length; i++){
                    xlist1[i] = Double.parseDouble(xlist[i]);
                }
                for(int i = 0; i < xlist1.length; i++){
                    xvalues += xlist1[i];
                }
                for(int i = 0; i < ylist.length; i++){
                    ylist1[i] = Double.parseDouble(ylist[i]);
                }
                for(int i = 0; i < ylist1.length; i++){
                    yvalues += ylist1[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xy[i] = xlist1[i]*ylist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xysq += xy[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xsq1[i] = xlist1[i]*xlist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xsq += xsq1[i];
                }
                for(int i=0; i < ylist.length; i++){
                    ysq2[i] = ylist1[i]*ylist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    ysq += ysq2[i];
                }

                double weighted_mean = xysq / yvalues;
                sb.append("Total Numbers: " + Integer.toString(n) + "\n");
                sb.append("Weighted Mean: " + df.format(weighted_mean));
            }
            else
                Toast.makeText(this, "X and Y must have the same number of values", Toast.LENGTH_SHORT).show();

        }
        // Mode 13: z = (x − mean)/sd from cnum, cnum2 and cnum3; x = 85, mean 70 and sd 10 give
        // 1.5.
        if(pos == 13){
            double x = cnum;
            double z = (x - cnum2)/ cnum3;
            sb.append("Z Score: " + df.format(z));

        }
    	// Mode 14: percentile rank = (below + half of equal)/n·100, with the score from
    	// edit_weeks. For 1,2,3,4,5 and score 3: (2 + 0.5)/5·100 = 50.
    	if(pos == 14){
            String s = edit_days.getText().toString();

            String[] mylist = s.split(",");
            double[] slist = new double[mylist.length];
            for(int i = 0; i < mylist.length; i++){
                slist[i] = Double.parseDouble(mylist[i]);
            }
            double standard_score = cnum2;
            int count =0, count2 = 0;
            double percentile_rank;
            for (int i = 0; i < slist.length; i++){
                if (slist[i]< standard_score)
                    count+=1;
                // Equality compares doubles exactly; 3 and 3.0 match because both parse to the
                // same value.
                if (slist[i] == standard_score)
                    count2+=1;
            }
            percentile_rank = ((count + 0.5*count2)/slist.length)*100;

            sb.append("Total Numbers: " + Integer.toString(slist.length) + "\n");
            sb.append("Below score count: " + Integer.toString(count) + "\n");
            sb.append("Same score count: " + Integer.toString(count2) + "\n");
            sb.append("Percentile Rank: " + df.format(percentile_rank) + "\n");
        }
    	// Mode 15: the same Pearson r as mode 8, printed through df, plus r². For x = 1,2,3 and y
    	// = 2,4,6, r = 1 and r² = 1.
    	if(pos == 15){
            String s = edit_days.getText().toString();
            String y = edit_weeks.getText().toString();
            String[] xlist = s.split(",");
            String[] ylist = y.split(",");
            double xl = xlist.length;
            double yl = ylist.length;
            if(xl == yl){
                Integer n;
                double r1, r2, r;
                double xsq=0, xysq=0, xvalues=0, yvalues=0, ysq=0;
                double[] xlist1 = new double[xlist.length];
                double[] ylist1 = new double[ylist.length];
                double[] xy = new double[ylist.length];
                double[] xsq1 = new double[ylist.length];
                double[] ysq2 = new double[ylist.length];
                n = xlist1.length;
                for(int i = 0; i < xlist.length; i++){
                    xlist1[i] = Double.parseDouble(xlist[i]);
                }
                for(int i = 0; i < xlist1.length; i++){
                    xvalues += xlist1[i];
                }
                for(int i = 0; i < ylist.length; i++){
                    ylist1[i] = Double.parseDouble(ylist[i]);
                }
                for(int i = 0; i < ylist1.length; i++){
                    yvalues += ylist1[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xy[i] = xlist1[i]*ylist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xysq += xy[i];
                }
                for(int i=0; i < ylist.length; i++){
                    xsq1[i] = xlist1[i]*xlist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    xsq += xsq1[i];
                }
                for(int i=0; i < ylist.length; i++){
                    ysq2[i] = ylist1[i]*ylist1[i];
                }
                for(int i = 0; i < ylist1.length; i++){
                    ysq += ysq2[i];
                }

                r1 = n*xysq - (xvalues*yvalues);
                r2 = Math.sqrt((n*xsq - Math.pow(xvalues, 2)) * (n*ysq - Math.pow(yvalues, 2)));
                r = r1/r2;
                sb.append("Total Numbers: " + Integer.toString(n) + "\n");
                sb.append("Correlation Coefficient: " + df.format(r1/r2) + "\n");
                sb.append("Coefficient of Determination: " + df.format(Math.pow(r, 2)));
            }
            else
                Toast.makeText(this, "X and Y must have the same number of values", Toast.LENGTH_SHORT).show();
        }
    	// Mode 16: P = n!/(n − r)! and C = P/r!, with n from edit_days and r from edit_weeks. For
    	// n = 5, r = 2: 120/6 = 20 and 20/2 = 10. The loops stop at the largest whole number not
    	// above the value, so 4.5 acts like 4. If r exceeds n, (n − r)! stays 1, and from 171 up
    	// the double factorial becomes Infinity.
    	if(pos == 16){
            double permutation = 0, combination = 0, perm_num = 1, comb_num = 1, denominator = 1, sample_space=cnum, sample_point=cnum2, sample_result;
            sample_result = sample_space - sample_point;
            // n!, r! and (n - r)!
            for(int i=1; i<=sample_space; i++){
                perm_num=perm_num*i;
            }
            for(int i=1; i<=sample_point; i++){
                comb_num=comb_num*i;
            }
            for(int i=1; i<=sample_result; i++){
                denominator=denominator*i;
            }

            if(denominator == 0){
                sb.append("Permutation: Infinity \n");
                sb.append("Combination: Infinity \n");
            }
            else{
                permutation = perm_num / denominator;
                combination = permutation / comb_num;
                sb.append("Permutation: " + df.format(permutation) + "\n");
                sb.append("Combination: " + df.format(combination) + "\n");
            }
        }
    	// Mode 17: binomial probability C(n, x)·p^x·(1 − p)^(n − x), with n from edit_days, x from
    	// edit_weeks and p from edit_months. For n = 4, x = 2, p = 0.5: 6·0.25·0.25 = 0.375. The
    	// check excludes p of exactly 0 or 1.
    	if(pos == 17){

            if(!(cnum3 > 0 && cnum3 < 1)){
                Toast.makeText(this, "The probability of success must be between 0 and 1", Toast.LENGTH_SHORT).show();
            }
            else{
                double n_number = 1, r_number_dif = 1, r_number = 1, q, x, n, p, n_minus_x, ncr, binomial_result, p_result;
                n = cnum;
                x = cnum2;
                p = cnum3;
                q = 1 - p;
                n_minus_x = n - x;
                for(int i=1; i <= n; i++){
                    n_number*=i;
                }
                for(int i=1; i <= n_minus_x; i++){
                    r_number_dif*=i;
                }
                for(int i=1; i <= x; i++){
                    r_number*=i;
                }
                // Divides by each factorial in turn; the three factorials share the whole-number
                // loop behavior described for mode 16.
                ncr = n_number / r_number_dif / r_number;
                p_result = Math.pow(p, x);
                binomial_result = ncr*p_result*Math.pow(q, n_minus_x);
                sb.append("Binomial Distribution: " + df.format(binomial_result));
            }
        }
    	// Mode 18: n^r choices with repetition, n from edit_days and r from edit_weeks; 3 types
    	// chosen twice gives 9.
    	if(pos == 18){

            double permutation_repetition = 0;
            permutation_repetition = Math.pow(cnum, cnum2);
            sb.append("Permutations: " + df.format(permutation_repetition));

        }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // Bad input returns before anything is displayed or stored, so the previous result and
            // the usage count stay as they were. ArrayIndexOutOfBoundsException covers branches
            // that index the first element of an empty list, such as slist[0] in modes 4 and 5.
            Toast.makeText(statistics.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Success path: the result replaces the placeholder.
        placeholder.setVisibility(View.GONE);
        results.setText(sb.toString());
        results.setVisibility(View.VISIBLE);

        // Usage time is stored in whole seconds since the epoch; dateFormat multiplies by 1000 to
        // turn such a value back into milliseconds.
        long nTime = System.currentTimeMillis() / 1000;
        // Pre-increment updates the field first, so the stored count and usenum agree.
        mDbHelper.updateUsed(mRowId, "times", nTime, ++usenum);

        // The row is fetched again for its name; this cursor is closed here because it is not
        // handed to startManagingCursor.
        Cursor cursor = mDbHelper.fetchDeck(mRowId);
        String name = cursor.getString(cursor.getColumnIndexOrThrow(listDB.KEY_NAME));
        cursor.close();
        // The event stores the name, the time, the full result text and the row id.
        mDbHelper.createEvent(name, nTime, results.getText().toString(), mRowId);
    }

    /**
     * Returns every value sharing the highest frequency, in ascending order, as the TreeSet's
     * bracketed text. The first pass finds the top count, starting from 1; the second adds each
     * value reaching it to the set, which drops repeats. For 1,2,2,3,3 the top count is 2 and the
     * result is [2, 3]; if all values differ, all are listed. Work grows with the square of the
     * length, and an empty array throws ArrayIndexOutOfBoundsException at a[0], which convert
     * catches.
     */
    public String getPopularElement(Integer[] a)
    {
        int count = 1, tempCount;
        int popular = a[0];
        int temp = 0;
        Set<Integer> list = new TreeSet<Integer>();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < a.length; i++)
        {
            temp = a[i];
            tempCount = 0;
            for (int j = 0; j < a.length; j++)
            {
                // temp is an int, so a[j] is unboxed and values, not Integer references, are
                // compared.
                if (temp == a[j])
                    tempCount++;
            }
            if (tempCount > count)
            {
                count = tempCount;
            }
        }

        for (int i = 0; i < a.length; i++) {
            temp = a[i];
            tempCount = 0;
            for (int j = 0; j < a.length; j++) {
                if (temp == a[j]) {
                    tempCount++;
                }
            }
            if (tempCount == count) {
                list.add(temp);
            }
        }

        sb.append(list.toString());

        return sb.toString();

    }

	/**
	 * Lets the user pick how many fraction digits df shows, then re-parses edit_days, edit_weeks
	 * and edit_months and recomputes only if all three are filled.
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"2 decimal points",
				"3 decimal points",
				"4 decimal points",
				"5 decimal points",
				"6 decimal points",
				"7 decimal points",
				"8 decimal points",
				"9 decimal points",
				"10 decimal points",
				"15 decimal points",
				"20 decimal points",
				"50 decimal points"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				presText.setText(items[item]);
				// Item i maps to a pattern with that many optional digits after the point, so item
				// 0 prints 3.14159 as 3.14 and drops trailing zeros; grouping stays on.
				if(item == 0)
					df = new DecimalFormat("#,##0.##");
				if(item == 1)
					df = new DecimalFormat("#,##0.###");
				if(item == 2)
					df = new DecimalFormat("#,##0.####");
				if(item == 3)
					df = new DecimalFormat("#,##0.#####");
				if(item == 4)
					df = new DecimalFormat("#,##0.######");
				if(item == 5)
					df = new DecimalFormat("#,##0.#######");
				if(item == 6)
					df = new DecimalFormat("#,##0.########");
				if(item == 7)
					df = new DecimalFormat("#,##0.#########");
				if(item == 8)
					df = new DecimalFormat("#,##0.##########");
				if(item == 9)
					df = new DecimalFormat("#,##0.###############");
				if(item == 10)
					df = new DecimalFormat("#,##0.####################");
				if(item == 11)
					df = new DecimalFormat("#,##0.##################################################");
				try {
				// edit_days is read as a single number here, so a comma list in it throws, and the
				// invalid-number toast appears without recomputing.
				if(!edit_days.getText().toString().equals(""))
				{
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum/=deci[i];
						}
					}
					else
						cnum = Double.parseDouble(edit_days.getText().toString());
				}
				if(!edit_weeks.getText().toString().equals(""))
				{
					String s = edit_weeks.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum2 = deci[i];
							else
								cnum2/=deci[i];
						}
					}
					else
						cnum2 = Double.parseDouble(edit_weeks.getText().toString());
				}
				if(!edit_months.getText().toString().equals(""))
				{
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum3 = deci[i];
							else
								cnum3/=deci[i];
						}
					}
					else
						cnum3 = Double.parseDouble(edit_months.getText().toString());
				}

				// Recomputes only when all three fields are filled; otherwise the new format takes
				// effect at the next calculation.
				if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
					convert();

					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
				} catch (NumberFormatException e) {
					Toast.makeText(statistics.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
				}

				// The dialog closes after the work above, whether or not parsing failed.
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();

		alert.show();

	}

    /**
     * For the dark theme, swaps the refresh and favorite icons to their dark variants after
     * inflating card_menu.
     */
    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);

        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);

        if(theme_pref){
            menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
            menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }

        return super.onCreateOptionsMenu(menu);
    }

	/**
	 * Sets pos1 from the chosen confidence level, re-parses edit_months and edit_weeks, and
	 * recomputes when edit_weeks is filled. t1, which opens this dialog, is visible only in modes
	 * 0 and 1.
	 */
	public void focalOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(pcent, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				pos1 = item;
				t1.setText(pcent[item]);
				// Closed before parsing, so a parse error's toast appears with the dialog already
				// gone.
				dialog.cancel();

				try {
				if(!edit_months.getText().toString().equals(""))
				{
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum3 = deci[i];
							else
								cnum3/=deci[i];
						}
					}
					else
						cnum3 = Double.parseDouble(edit_months.getText().toString());
				}
				if(!edit_weeks.getText().toString().equals(""))
				{
					String s = edit_weeks.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum2 = deci[i];
							else
								cnum2/=deci[i];
						}
					}
					else
						cnum2 = Double.parseDouble(edit_weeks.getText().toString());
				}
				} catch (NumberFormatException e) {
					Toast.makeText(statistics.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					// A parse error skips the recompute, but pos1 and t1 have already been
					// changed.
					return;
				}
				if(!edit_weeks.getText().toString().equals("")){
					convert();

    				InputMethodManager imm = (InputMethodManager)getSystemService(
    					      Context.INPUT_METHOD_SERVICE);
    	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}
	/**
	 * Stores the chosen entry of measure in pos3 and t3, re-parses edit_months, then recomputes
	 * when edit_weeks is filled.
	 */
	public void measureOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(measure, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				pos3 = item;
				t3.setText(measure[item]);

				dialog.cancel();

				try {
				if(!edit_months.getText().toString().equals(""))
				{
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum3 = deci[i];
							else
								cnum3/=deci[i];
						}
					}
					else
						cnum3 = Double.parseDouble(edit_months.getText().toString());
				}
				} catch (NumberFormatException e) {
					Toast.makeText(statistics.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					return;
				}

				if(!edit_weeks.getText().toString().equals("")){
					convert();

    				InputMethodManager imm = (InputMethodManager)getSystemService(
    					      Context.INPUT_METHOD_SERVICE);
    	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Mode picker: stores the new pos and its name, clears all four inputs and the result, and
	 * reconfigures labels, hints and visible rows for that mode, so the user enters fresh values
	 * for each calculation.
	 */
	public void unitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				pos = item;
				from_unit = units[item];
				first_edit.setText(from_unit);

				dialog.cancel();
				// Clearing here keeps one mode's text, such as a comma list, from reaching another
				// mode's parser.
				edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				results.setText("");
				if(!edit_months.getText().toString().equals(""))
				{
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum3 = deci[i];
							else
								cnum3/=deci[i];
						}
					}
					else
						cnum3 = Double.parseDouble(edit_months.getText().toString());
				}
				if(pos != 7 && !edit_weeks.getText().toString().equals("")){
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum2 = deci[i];
							else
								cnum2/=deci[i];
						}
					}
					else
						cnum2 = Double.parseDouble(edit_weeks.getText().toString());
				}
				if(!edit_years.getText().toString().equals(""))
				{
					String s = edit_years.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum4 = deci[i];
							else
								cnum4/=deci[i];
						}
					}
					else
						cnum4 = Double.parseDouble(edit_years.getText().toString());
				}

				if(pos != 2 && pos !=3 && pos !=4 && pos !=5 && pos !=7 && !edit_days.getText().toString().equals(""))
				{
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					if(p == true){
						String expression = s;
						String[] parts = expression.split("/");
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum/=deci[i];
						}
					}
					else
						cnum = Double.parseDouble(edit_days.getText().toString());
				}

				// Mode 0 has no list field: edit_days is hidden, and edit_weeks plus the
				// population row are shown.
				if(pos==0){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter the values below:");
					precision_text.setText("Confidence level:");
					unit_text.setText("Confidence interval:");
					text1.setText("Population:");
					trow3.setVisibility(View.VISIBLE);
					// trow2 is made visible only in modes 0, 1, 13 and 17, the modes whose formula
					// reads edit_months.
					trow2.setVisibility(View.VISIBLE);
					t1.setVisibility(View.VISIBLE);
					edit_days.setVisibility(View.GONE);
					edit_days.setHint("");
					edit_weeks.setHint("");
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);

					if(!edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

				// Mode 1 is the one mode that shows trow4 and edit_years, since only it reads
				// cnum4.
				if(pos==1){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter the values below:");
					precision_text.setText("Confidence level:");
					unit_text.setText("Sample size:");
					text1.setText("Population:");
					text3.setText("Percentage:");
					edit_days.setHint("");
					edit_weeks.setHint("");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.VISIBLE);
					edit_days.setVisibility(View.GONE);
					edit_years.setVisibility(View.VISIBLE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.VISIBLE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_weeks.getText().toString().equals("") && !edit_years.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Single-list modes show only edit_days, with a comma-separated hint; t1 and the
		    	// other rows are hidden.
		    	if(pos == 2 || pos ==3 || pos == 4 || pos== 5 || pos==9 || pos==10 || pos==11){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter numbers separated by comma");
					precision_text.setText("Numbers:");
					unit_text.setText("Sample size:");
					text1.setText("Population:");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("E.g: 13,23,12,44,55");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.GONE);
					trow2.setVisibility(View.GONE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Mode 6 takes two single numbers: outcomes in edit_days and events in edit_weeks.
		    	if(pos==6){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter the values below");
					precision_text.setText("No. of possible outcomes:");
					unit_text.setText("No. of events occured:");
					text1.setText("Population:");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("");
					edit_weeks.setHint("");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Modes 7, 8 and 15 take paired X and Y lists of equal length.
		    	if(pos==7 || pos == 8 || pos==15){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter numbers separated by comma");
					precision_text.setText("X value:");
					unit_text.setText("Y value:");
					text1.setText("Y Value:");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("E.g: 60,61,62,63,65");
					edit_weeks.setHint("E.g: 3.1,3.6,3.8,4,4.1");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Mode 12 takes values in edit_days and weights in edit_weeks.
		    	if(pos==12){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter numbers separated by comma");
					precision_text.setText("X values:");
					unit_text.setText("Weights of values:");
					text1.setText("Y Value:");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("E.g: 1,2,3,4,5");
					edit_weeks.setHint("E.g: 6,7,8,9,10");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Mode 18 takes the number of types in edit_days and the times chosen in
		    	// edit_weeks.
		    	if(pos==18){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter the values below");
					precision_text.setText("No. of types to choose from:");
					unit_text.setText("No. of times chosen:");
					text1.setText("Y Value:");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("");
					edit_weeks.setHint("");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Mode 14 takes a list in edit_days and a single score in edit_weeks.
		    	if(pos==14){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter numbers separated by comma");
					precision_text.setText("Numbers:");
					unit_text.setText("Score:");
					text1.setText("Sample Standard Deviation");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("E.g: 1,2,3,4,5");
					edit_weeks.setHint("");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Mode 13 also shows trow2, for the standard deviation read from edit_months.
		    	if(pos==13){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter the below values");
					precision_text.setText("Random value(x):");
					unit_text.setText("Sample Mean (u)");
					text1.setText("Sample Standard Deviation");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("");
					edit_weeks.setHint("");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Mode 16 takes n in edit_days and r in edit_weeks.
		    	if(pos==16){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter the values below");
					precision_text.setText("Sample points in set n:");
					unit_text.setText("Sample points r:");
					text1.setText("Sample Standard Deviation");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("");
					edit_weeks.setHint("");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}

		    	// Mode 17 shows trow2 for the probability p, which convert requires to lie
		    	// strictly between 0 and 1.
		    	if(pos==17){
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					results.setText("");
					placeholder.setVisibility(View.VISIBLE);
					results.setVisibility(View.GONE);
					text2.setText("Enter the below values");
					precision_text.setText("N(Number of events):");
					unit_text.setText("X(Number of success):");
					text1.setText("P(Probability for success):");
					text3.setText("Percentage:");
					t3.setVisibility(View.GONE);
					t1.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					edit_days.setHint("");
					edit_weeks.setHint("");
					edit_years.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
			    	precisionrow.setVisibility(View.GONE);
			        trow4.setVisibility(View.GONE);
			    	t2.setVisibility(View.GONE);
			        trow5.setVisibility(View.GONE);
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();

						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
        	  				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
			}

		});
		AlertDialog alert = builder.create();
		alert.show();
	}

    /**
     * Converts seconds since the epoch, the unit convert stores, to a Date and formats it with the
     * deprecated, locale-dependent toLocaleString.
     */
    private String dateFormat(long s){
        long timestamp = (s*1000);
        Date d = new Date(timestamp);
        return d.toLocaleString();
    }

    /**
     * Handles favorite toggling, sharing, clearing and recalculation; any other item returns false
     * so the framework can pass it on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {

            case R.id.menu_fav:

                // The database flag and the local copy are updated together so that the next tap
                // toggles the right way.
                if(isFavorite == 0) {

                    mDbHelper.updateFav(mRowId, 1);
                    isFavorite = 1;

                    Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();

                }
                else {

                    mDbHelper.updateFav(mRowId, 0);
                    isFavorite = 0;

                    Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.menu_share:

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
                // Shares the current result text, which is empty before any calculation.
                share.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
                startActivity(Intent.createChooser(share, "Share..."));

                break;

            // Clear leaves pos and the layout alone; only the inputs and the result are reset.
            case R.id.menu_clear:
                edit_days.setText("");
                edit_weeks.setText("");
                edit_months.setText("");
                edit_years.setText("");
                results.setText("");
                results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
                break;

				// Applies the same per-mode required-field checks as the placeholder handler in
				// onCreate.
				case R.id.menu_refresh:
					if(pos == 0){
						if(!edit_weeks.getText().toString().equals(""))
						{
							convert();

							InputMethodManager imm = (InputMethodManager)getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
						else{
							Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
						}

					}
					if(pos == 1){
						if(!edit_weeks.getText().toString().equals("") && !edit_years.getText().toString().equals(""))
						{
							convert();

							InputMethodManager imm = (InputMethodManager)getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
						else
							Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					if(pos == 2 || pos == 3 || pos == 4 || pos == 5 || pos == 9 || pos == 10 || pos == 11){
						if(!edit_days.getText().toString().equals("")){
							convert();

							InputMethodManager imm = (InputMethodManager)getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
						else
							Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					if(pos == 6 || pos == 7 || pos == 8 || pos == 12 || pos == 14 || pos == 15 || pos == 16 || pos == 18){
						if(!edit_weeks.getText().toString().equals("") && !edit_days.getText().toString().equals("")){
							convert();

							InputMethodManager imm = (InputMethodManager)getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
						else
							Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					if(pos == 13 || pos == 17){
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
							convert();

							InputMethodManager imm = (InputMethodManager)getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
						else
							Toast.makeText(statistics.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					break;


            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate, after the last possible database use.
        mDbHelper.close();
        super.onDestroy();
    }
}
