package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;

/**
 * Converter screen for one stored list row. It reads a number or fraction, converts it from the
 * chosen unit, and logs each conversion to the database.
 */
public class data_transfer extends SherlockActivity {
    //Constants/ Variables
	private EditText first_edit;
	private TextView unit_text, precision_text, placeholder;
	private EditText results;
	private TextView to_unit;
	
	private listDB mDbHelper;
	private long mRowId;
	private long usenum;
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Up to two decimals with thousands grouping, so 1234.5678 shows as 1,234.57. precisionOptions
	 * replaces this pattern.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	private double cnum;
	
	private boolean prec = false;
	
	/**
	 * pos indexes units and is the source unit. pos1 indexes to_units, where 0 means every unit
	 * and n means units[n - 1].
	 */
	private int pos = 0;
	private int pos1 = 0;
	
	private CharSequence from_unit = units[0];
	

    private void convert(){
    	StringBuilder dp = new StringBuilder();
    	double[] nums = new double[units.length];
    	from_unit = units[pos];
		// The factor table is chosen by the source index range: 0-59, 60-119, then 120 and up.
		if(pos <= 59){
			nums = getNums();
		}else if(pos >= 60 && pos <= 119){
			nums = getNums2();
		}else{
			nums = getNums3();
		}
		
    	// With precision off, plain double concatenation is used, so very small or large results
    	// print in E notation, such as 1.0E-4.
    	if(prec){
    		if(pos1 == 0){
    			for(int i = 0;i < units.length; i++){
    				dp.append(df.format(cnum * nums[i]) + " " + units[i] + "\n");
    			}	
    		}else{
    			// to_units has one extra leading entry compared with units, hence the minus one.
    			dp.append(df.format(cnum * nums[pos1 - 1]) + " " + units[pos1 - 1] + "\n");
    		}
    	}else{
    		if(pos1 == 0){
    			for(int i = 0;i < units.length; i++){
    				dp.append((cnum * nums[i]) + " " + units[i] + "\n");
    			}	
    		}else{
    			dp.append((cnum * nums[pos1 - 1]) + " " + units[pos1 - 1] + "\n");
    		}
    	}
        // Stored in seconds, not milliseconds.
        long datetime = (System.currentTimeMillis() / 1000);
    	// The usage count and last-used time are written first, then both unit selections, then
    	// the history event.
    	mDbHelper.updateUsed(mRowId, "times", datetime, (usenum + 1));
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	Cursor card = mDbHelper.fetchDeck(mRowId);
		String name = card.getString(card.getColumnIndexOrThrow(listDB.KEY_NAME));
    	// The history entry keeps the raw input text, not the parsed number.
    	mDbHelper.createEvent(name, datetime, first_edit.getText().toString() + " " + from_unit + " equals:\n" + dp.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(dp.toString());
       	results.setVisibility(View.VISIBLE);
    }
    
	//Setup Action Bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme = false;
		theme = preferences.getBoolean("theme_pref", theme);
		// When theme_pref is true, the dark icon variants are swapped in.
		if (theme) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no item checked when the dialog opens.
		builder.setSingleChoiceItems(to_units, -1, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				// Blank input only updates the chosen unit; no conversion runs until a value is
				// entered.
				if(!first_edit.getText().toString().equals("")){
					String instring = first_edit.getText().toString();
					boolean contain = instring.contains("/");
					if(contain){
						// Parts divide left to right: "3/4" gives 0.75 and "1/2/2" gives 0.25.
						// split drops trailing empty parts, so "3/" reads as 3. Every remaining
						// part must parse as a double, and a zero divisor gives Infinity or NaN.
						String[] num = instring.split("/");
						Double[] nums = new Double[num.length];
						for(int i = 0;i < num.length; i++){
							nums[i] = Double.parseDouble(num[i]);
							if(i == 0){
								cnum = nums[i];
							}else{
								cnum = cnum / nums[i];
							}
						}
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// cnum must be set before convert, which reads it.
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String instring = first_edit.getText().toString();
					boolean contain = instring.contains("/");
					if(contain){
						String[] num = instring.split("/");
						Double[] nums = new Double[num.length];
						for(int i = 0;i < num.length; i++){
							nums[i] = Double.parseDouble(num[i]);
							if(i == 0){
								cnum = nums[i];
							}else{
								cnum = cnum / nums[i];
							}
						}
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				// Index 0 only turns formatting off. df keeps the last pattern, which the share
				// text still uses.
				if(item == 0){
					prec = false;
				}
				// Each later index allows that many optional decimals: 2 to 10, then 15, 20 and
				// 50.
				if(item == 1){
					prec = true;
					df = new DecimalFormat("#,##0.##");
				}
				if(item == 2){
					prec = true;
					df = new DecimalFormat("#,##0.###");
				}
				if(item == 3){
					prec = true;
					df = new DecimalFormat("#,##0.####");
				}
				if(item == 4){
					prec = true;
					df = new DecimalFormat("#,##0.#####");
				}	
				if(item == 5){
					prec = true;
					df = new DecimalFormat("#,##0.######");
				}
				if(item == 6){
					prec = true;
					df = new DecimalFormat("#,##0.#######");
				}
				if(item == 7){
					prec = true;
					df = new DecimalFormat("#,##0.########");
				}
				if(item == 8){
					prec = true;
					df = new DecimalFormat("#,##0.#########");
				}
				if(item == 9){
					prec = true;
					df = new DecimalFormat("#,##0.##########");
				}	
				if(item == 10){
					prec = true;
					df = new DecimalFormat("#,##0.###############");
				}
				if(item == 11){
					prec = true;
					df = new DecimalFormat("#,##0.####################");
				}
				if(item == 12){
					prec = true;
					df = new DecimalFormat("#,##0.##################################################");
				}
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String instring = first_edit.getText().toString();
					boolean contain = instring.contains("/");
					if(contain){
						String[] num = instring.split("/");
						Double[] nums = new Double[num.length];
						for(int i = 0;i < num.length; i++){
							nums[i] = Double.parseDouble(num[i]);
							if(i == 0){
								cnum = nums[i];
							}else{
								cnum = cnum / nums[i];
							}
						}
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The input value is always formatted with df here, even when formatting is off.
			sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;
		case R.id.menu_clear:
				first_edit.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				return true;
				
		case R.id.menu_refresh:
			if (!first_edit.getText().toString().equals("")) {
				String instring = first_edit.getText().toString();
				boolean contain = instring.contains("/");
				if(contain){
					String[] num = instring.split("/");
					Double[] nums = new Double[num.length];
					for(int i = 0;i < num.length; i++){
						nums[i] = Double.parseDouble(num[i]);
						if(i == 0){
							cnum = nums[i];
						}else{
							cnum = cnum / nums[i];
						}
					}
				}else{
					cnum = Double.parseDouble(first_edit.getText().toString());
				}
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
			return true;	
		case R.id.menu_fav:
			// isFavorite mirrors the stored flag, so each tap flips both.
			if (isFavorite == 0) {
					mDbHelper.updateFav(mRowId, 1);
					isFavorite = 1;
					Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
					Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			
			return true;
		
		}
		// Returning false leaves unhandled items to other handlers.
		return false;
	}
}
