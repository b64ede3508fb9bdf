/*
 * Reads the current device time and either shows it converted between two Joda-Time zone IDs or
 * looks up time-zone abbreviations and their full names, depending on one of three modes. onCreate
 * loads and sorts the zone IDs, builds a map from abbreviations to full names, loads the listDB
 * row named by the intent's "id" extra, and makes four labels tappable. Each choice in a dialog
 * updates the shared pos, pos1, pos2 and pick fields and then calls convert. convert builds the
 * result text, records a use and an event in the database, and swaps the placeholder for the
 * results field. The database helper is opened in onCreate and closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class timezones extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	ArrayList<Long> myArr = new ArrayList<Long>();

	private long mRowId;
	private listDB mDbHelper;
	private long isFavorite = 0;
	private long usenum;
	private String use_name;

	private double cnum;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;

	private String PREF_FILE_NAME = "PrefFile";

	private TableLayout tlayout;
	private TableRow trow;
	private TableRow torow;
	private Menu menu;
	private EditText results;

	private TextView unit_text;
	private TextView size_text;
	private TextView precision_text;
	private TextView value_text;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView placeholder;
	private TextView date_view;
	private TextView undo_button;
	private TextView t1;
	private TextView totext;

	/**
	 * Mode index into t: 0 converts between two zones, 1 expands an abbreviation, 2 lists the
	 * abbreviations for a full name; convert branches on this value.
	 */
	private int pos = 0;
	/**
	 * pos1 indexes pick for the From label, or for the looked-up item in modes 1 and 2. It starts
	 * at 167 and pos2 at 438, both indexes into the sorted tzones array, so Joda-Time must report
	 * more than 438 IDs for onCreate to read pick[pos2].
	 */
	private int pos1 = 167;
	private int pos2 = 438;

	private DecimalFormat df = new DecimalFormat("#,##0.##");

	String[] tzones;
	
	String curr;
		
	/**
	 * Mode labels, in the order pos uses them.
	 */
	String[] t = { "Time Zone", "Abbreviations", "Abbreviations by Region" }; 
	
	/**
	 * abb and abb_names are paired by index and must stay the same length, because onCreate reads
	 * abb_names[i] for each i of abb. Repeated abbreviations are merged there.
	 */
	String[] abb = {"ACDT", "ACST", "ACT", "ADT", "AEDT", "AEST", "AFT", "AKDT", "AKST", "AMST", "AMST", "AMT", "AMT", "ART", "AST", "AST", 
			"AWDT", "AWST", "AZOST", "AZT", "BDT", "BIOT", "BIT", "BOT", "BRT", "BST", "BST", "BTT", "CAT", "CCT", "CDT", "CDT", "CEDT", "CEST", 
			"CET", "CHADT", "CHAST", "CHOT", "ChST", "CHUT", "CIST", "CIT", "CKT", "CLST", "CLT", "COST", "COT", "CST", "CST", "CST", "CST", 
			"CST", "CT", "CVT", "CWST", "CXT", "DAVT", "DDUT", "DFT", "EASST", "EAST", "EAT", "ECT", "ECT", "EDT", "EEDT", "EEST", "EET", 
			"EGST", "EGT", "EIT", "EST", "EST", "FET", "FJT", "FKST", "FKST", "FKT", "FNT", "GALT", "GAMT", "GET", "GFT", "GILT", "GIT", 
			"GMT", "GST", "GST", "GYT", "HADT", "HAEC", "HAST", "HKT", "HMT", "HOVT", "HST", "ICT", "IDT", "IOT", "IRDT", "IRKT", "IRST", 
			"IST", "IST", "IST", "JST", "KGT", "KOST", "KRAT", "KST", "LHST", "LHST", "LINT", "MAGT", "MART", "MAWT", "MDT", "MET", "MEST", 
			"MHT", "MIST", "MIT", "MMT", "MSK", "MST", "MST", "MST", "MUT", "MVT", "MYT", "NCT", "NDT", "NFT", "NPT", "NST", "NT", "NUT", 
			"NZDT", "NZST", "OMST", "ORAT", "PDT", "PET", "PETT", "PGT", "PHOT", "PHT", "PKT", "PMDT", "PMST", "PONT", "PST", "PYST", "PYT", 
			"RET", "ROTT", "SAKT", "SAMT", "SAST", "SBT", "SCT", "SGT", "SLST", "SRT", "SST", "SST", "SYOT", "TAHT", "THA", "TFT", "TJT", 
			"TKT", "TLT", "TMT", "TOT", "TVT", "UCT", "ULAT", "UTC", "UYST", "UYT", "UZT", "VET", "VLAT", "VOLT", "VOST", "VUT", "WAKT", 
			"WAST", "WAT", "WEDT", "WEST", "WET", "WST", "YAKT", "YEKT", "Z"};

	String[] abb_names = { "Australian Central Daylight Time", "Australian Central Standard Time", "ASEAN Common Time", "Atlantic Daylight Time", 
			"Australian Eastern Daylight Time", "Australian Eastern Standard Time", "Afghanistan Time", "Alaska Daylight Time", "Alaska Standard Time", 
			"Amazon Summer Time (Brazil)[1]", "Armenia Summer Time", "Amazon Time (Brazil)[2]", "Armenia Time", "Argentina Time", "Arabia Standard Time", 
			"Atlantic Standard Time", "Australian Western Daylight Time", "Australian Western Standard Time", "Azores Standard Time", "Azerbaijan Time", 
			"Brunei Time", "British Indian Ocean Time", "Baker Island Time", "Bolivia Time", "Brasilia Time", "Bangladesh Standard Time", "British Summer Time (British Standard Time from Feb 1968 to Oct 1971)", 
			"Bhutan Time", "Central Africa Time", "Cocos Islands Time", "Central Daylight Time (North America)", "Cuba Daylight Time[3]", "Central European Daylight Time", 
			"Central European Summer Time (Cf. HAEC)", "Central European Time", "Chatham Daylight Time", "Chatham Standard Time", "Choibalsan", "Chamorro Standard Time", "Chuuk Time", 
			"Clipperton Island Standard Time", "Central Indonesia Time", "Cook Island Time", "Chile Summer Time", "Chile Standard Time", "Colombia Summer Time", "Colombia Time", 
			"Central Standard Time (North America)", "China Standard Time", "Central Standard Time (Australia)", "Central Summer Time (Australia)", "Cuba Standard Time", "China time", 
			"Cape Verde Time", "Central Western Standard Time (Australia)", "Christmas Island Time", "Davis Time", "Dumont d'Urville Time", "AIX specific equivalent of Central European Time[4]", 
			"Easter Island Standard Summer Time", "Easter Island Standard Time", "East Africa Time", "Eastern Caribbean Time (does not recognise DST)", "Ecuador Time", 
			"Eastern Daylight Time (North America)", "Eastern European Daylight Time", "Eastern European Summer Time", "Eastern European Time", "Eastern Greenland Summer Time", 
			"Eastern Greenland Time", "Eastern Indonesian Time", "Eastern Standard Time (North America)", "Eastern Standard Time (Australia)", "Further-eastern European Time", "Fiji Time", 
			"Falkland Islands Standard Time", "Falkland Islands Summer Time", "Falkland Islands Time", "Fernando de Noronha Time", "Galapagos Time", "Gambier Islands", "Georgia Standard Time", "French Guiana Time", 
			"Gilbert Island Time", "Gambier Island Time", "Greenwich Mean Time", "South Georgia and the South Sandwich Islands", "Gulf Standard Time", "Guyana Time", "Hawaii-Aleutian Daylight Time", 
			"Heure Avancée d'Europe Centrale francised name for CEST", "Hawaii-Aleutian Standard Time", "Hong Kong Time", "Heard and McDonald Islands Time", "Khovd Time", "Hawaii Standard Time", 
			"Indochina Time", "Israel Daylight Time", "Indian Ocean Time", "Iran Daylight Time", "Irkutsk Time", "Iran Standard Time", "Indian Standard Time", "Irish Standard Time[5]", "Israel Standard Time", 
			"Japan Standard Time", "Kyrgyzstan time", "Kosrae Time", "Krasnoyarsk Time", "Korea Standard Time", "Lord Howe Standard Time", "Lord Howe Summer Time", "Line Islands Time", "Magadan Time", 
			"Marquesas Islands Time", "Mawson Station Time", "Mountain Daylight Time (North America)", "Middle European Time Same zone as CET", "Middle European Saving Time Same zone as CEST", 
			"Marshall Islands", "Macquarie Island Station Time", "Marquesas Islands Time", "Myanmar Time", "Moscow Time", "Malaysia Standard Time", "Mountain Standard Time (North America)", 
			"Myanmar Standard Time", "Mauritius Time", "Maldives Time", "Malaysia Time", "New Caledonia Time", "Newfoundland Daylight Time", "Norfolk Time", "Nepal Time", "Newfoundland Standard Time", 
			"Newfoundland Time", "Niue Time", "New Zealand Daylight Time", "New Zealand Standard Time", "Omsk Time", "Oral Time", "Pacific Daylight Time (North America)", "Peru Time", "Kamchatka Time", 
			"Papua New Guinea Time", "Phoenix Island Time", "Philippine Time", "Pakistan Standard Time", "Saint Pierre and Miquelon Daylight time", "Saint Pierre and Miquelon Standard Time", "Pohnpei Standard Time", 
			"Pacific Standard Time (North America)", "Paraguay Summer Time (Brazil)[6]", "Paraguay Time (Brazil)[7]", "Réunion Time", "Rothera Research Station Time", "Sakhalin Island time", "Samara Time", 
			"South African Standard Time", "Solomon Islands Time", "Seychelles Time", "Singapore Time", "Sri Lanka Time", "Suriname Time", "Samoa Standard Time", "Singapore Standard Time", "Showa Station Time", 
			"Tahiti Time", "Thailand Standard Time", "Indian/Kerguelen", "Tajikistan Time", "Tokelau Time", "Timor Leste Time", "Turkmenistan Time", "Tonga Time", "Tuvalu Time", "Coordinated Universal Time", 
			"Ulaanbaatar Time", "Coordinated Universal Time", "Uruguay Summer Time", "Uruguay Standard Time", "Uzbekistan Time", "Venezuelan Standard Time", "Vladivostok Time", "Volgograd Time", 
			"Vostok Station Time", "Vanuatu Time", "Wake Island Time", "West Africa Summer Time", "West Africa Time", "Western European Daylight Time", "Western European Summer Time", 
			"Western European Time", "Western Standard Time", "Yakutsk Time", "Yekaterinburg Time", "Zulu Time (Coordinated Universal Time)" };

	/**
	 * Each distinct abbreviation maps to all of its full names, joined by newlines.
	 */
	HashMap<String, String> codes = new HashMap<String, String>(); 

	/**
	 * The list the From and To dialogs offer: a copy of tzones, nabb or abb_names, chosen by pos
	 * in unitOptions.
	 */
	String[] pick;
	
	/**
	 * The distinct keys of codes, sorted so the mode 1 dialog is alphabetical.
	 */
	String[] nabb;

	/**
	 * Must use the same pattern as the Joda formatter in convert, because convert reparses this
	 * format's output with that formatter.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
	/**
	 * Shared by convert and componentTimeToTimestamp. convert replaces it on each call with a
	 * calendar truncated to the minute.
	 */
	private Calendar cal= Calendar.getInstance();
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The theme is read before super.onCreate because setTheme only takes effect before views
		// are created. With the dark preference, Froyo and older get Light_DarkActionBar and later
		// versions get Theme_Sherlock.
		SharedPreferences settings = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref) {
			int SDK_INT = android.os.Build.VERSION.SDK_INT;
			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if(theme_pref) {
			setContentView(R.layout.guage_dark);
		} else {
			setContentView(R.layout.gauge);
		}
		SpannableString s = new SpannableString("Time Zones");        
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(s);
		Set<String> zones = DateTimeZone.getAvailableIDs();
		tzones = zones.toArray(new String[zones.size()]);
		first_text = (TextView)findViewById(R.id.Question_text);
		first_text.setText("From");
		third_text = (TextView)findViewById(R.id.upcoming);
		size_text = (TextView)findViewById(R.id.TextView05);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		totext = (TextView)findViewById(R.id.TextView04);
		trow = (TableRow)findViewById(R.id.TableRow05);
		torow = (TableRow)findViewById(R.id.TableRow01);
		trow.setVisibility(TableRow.VISIBLE); 
		torow.setVisibility(TableRow.VISIBLE); 
		totext.setText("To");
		t1 = (TextView)findViewById(R.id.TextView01);
		t1.setText("Convert");
		// Sorting must come before pick is cloned and pick[pos1] is read, so the default indexes
		// name the same IDs on every launch.
		Arrays.sort(tzones);
		unit_text.setText(t[pos]);
		pick = tzones.clone();
		size_text.setText(pick[pos1]);
		precision_text = (TextView)findViewById(R.id.TextView03);
		precision_text.setText(pick[pos2]);
		placeholder = (TextView)findViewById(R.id.image_placeholder);	
		first_edit = (EditText)findViewById(R.id.question);
		results = (EditText)findViewById(R.id.results);	
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// A repeated abbreviation gets its names appended. For example, AST at index 14 and again
		// at 15 ends up as "Arabia Standard Time\nAtlantic Standard Time".
		for(int i = 0; i< abb.length; i++) {
			if(!codes.containsKey(abb[i])) {
				codes.put(abb[i], abb_names[i]);
			} else {
				String ss = codes.get(abb[i]);
				String n = ss + "\n" + abb_names[i];
				codes.put(abb[i], n);
			}
		}
		// HashMap key order is unspecified, so the keys are copied and then sorted.
		ArrayList<String> mykeys = new ArrayList<String>();
		for(String stringKey:codes.keySet())
			mykeys.add(stringKey);
		nabb = mykeys.toArray(new String[mykeys.size()]);
		Arrays.sort(nabb);
		// Reads the row's favourite flag, use count and last-used name from the "fav", "used_num"
		// and "used" columns. usenum is incremented from this value on each conversion.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// The mode label opens unitOptions, size_text opens the From picker, precision_text opens
		// the To picker, and the placeholder runs a conversion.
		unit_text.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				unitOptions();
			}
		});
		size_text.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				sizeOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				toOptions();
			}
		});
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				convert();
			}
		});
	}



	private void convert() {
		StringBuilder builder = new StringBuilder();
		// The current time is split into fields and rebuilt without seconds, so the result is
		// always on a whole minute.
		cal.setTimeInMillis(System.currentTimeMillis());
		mYear = cal.get(Calendar.YEAR);
		mMonth = cal.get(Calendar.MONTH);
		mDay = cal.get(Calendar.DAY_OF_MONTH);
		mHour = cal.get(Calendar.HOUR_OF_DAY);
		mMinute = cal.get(Calendar.MINUTE);
		cal = new GregorianCalendar(mYear, mMonth, mDay, mHour, mMinute);
		if(pos==0) {
			// Mode 0 example: the device shows 14:30, the From zone is at +01:00 and the To zone
			// is at +09:00. The string "…14:30:00" is read as 14:30+01:00, which is 13:30 UTC, and
			// is printed in the To zone as 22:30. The result is two lines, 14:30 in the From zone
			// and 22:30 in the To zone.
			long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
			Date from_date = new Date(mydate*1000);
			String to_zone = pick[pos2];
			String from_zone = pick[pos1];
			// This sets Joda's process-wide default zone, and it stays set after convert returns.
			// parseDateTime therefore reads the device's wall-clock string as a time in from_zone.
			// sdf itself still formats in the JVM's default zone.
			DateTimeZone.setDefault(DateTimeZone.forID(from_zone));
			DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss");
			String s = sdf.format(from_date);
			// toString yields ISO text with the From offset. convertTimeZones prints that instant
			// in to_zone, and getDate parses it back in the device zone, so d.toLocaleString shows
			// the To zone's wall-clock time.
			String time = convertTimeZones(from_zone, to_zone, formatter.parseDateTime(s).toString());
			Date d = null;
			try {
				d = getDate(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			builder.append(from_date.toLocaleString() + " " + getString(R.string.in) + " " + from_zone + "\n" + d.toLocaleString() + " " + getString(R.string.in) + " " + to_zone);
		}
		if(pos==1 ) {
			// In mode 1 size_text holds an abbreviation, and the output is its newline-joined full
			// names.
			builder.append(codes.get(size_text.getText().toString()));
		}
		if(pos==2 ) {
			// Mode 2 matches on substrings of the joined names, in HashMap order. Choosing
			// "Coordinated Universal Time" matches UCT, UTC and Z, because Z's name "Zulu Time
			// (Coordinated Universal Time)" contains it.
			Iterator it = codes.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>)it.next();
				if(entry.getValue().contains(size_text.getText().toString())) {
					builder.append((builder.length() > 0 ? ", " : "") + entry.getKey());
				}
			}
		}
		// Each call is recorded, including those triggered by a mode or zone choice. The timestamp
		// is in seconds, and the pre-increment stores the new count.
		long timestamp = System.currentTimeMillis()/1000;
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The row is fetched again only to get its name for the event title, and the cursor is
		// closed right after.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		mDbHelper.createEvent(title, timestamp, builder.toString(), mRowId);
		// The placeholder is hidden after the first conversion, so later conversions run from the
		// dialogs or the refresh item.
		placeholder.setVisibility(TextView.GONE);
		results.setText(builder.toString());
		results.setVisibility(EditText.VISIBLE);
	}

	private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute)
	{
		// set leaves milliseconds unchanged. convert builds cal with zero milliseconds, so the
		// division gives an exact epoch second.
		cal.set(year, month, day, hour, minute, 0);
		return cal.getTimeInMillis()/1000;
	}

	public Date getDate(String s) throws ParseException
	{
		// The single H accepts one- or two-digit hours, matching convertTimeZones' output. Parsing
		// uses the device's default zone.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.ENGLISH);
		return df.parse(s);
	}

	/**
	 * fromDateTime must be ISO text with an offset. The DateTime keeps that instant, and the
	 * formatter only changes the zone it is printed in.
	 */
	public String convertTimeZones(String fromTimeZoneString, String toTimeZoneString, String fromDateTime) {
		DateTime dateTime = new DateTime(fromDateTime);
		DateTimeZone toTimeZone = DateTimeZone.forID(toTimeZoneString);
		DateTimeFormatter outputFormatter = DateTimeFormat
				.forPattern("yyyy-MM-dd H:mm:ss").withZone(toTimeZone);
		return outputFormatter.print(dateTime);
	}

	/**
	 * Takes epoch seconds, multiplies by 1000 for Date, and formats in the device locale and zone.
	 */
	private String dateFormat(long s) {
		long timestamp = s*1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		SharedPreferences settings = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		// The dark theme swaps in the dark variants of the refresh and bookmark icons.
		if(theme_pref) {
			MenuItem refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);
			MenuItem fav = menu.findItem(R.id.menu_fav);
			fav.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(t, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				unit_text.setText(t[pos]);
				switch (pos) {
				case 0: pick = tzones.clone(); torow.setVisibility(TableRow.VISIBLE); break;
				case 1: pick = nabb.clone(); torow.setVisibility(TableRow.GONE);  break;
				case 2: pick = abb_names.clone(); torow.setVisibility(TableRow.GONE);  break;
				default: break;
				}
				// pos1 goes back to 0 because the old index may lie past the end of the new list.
				// pos2 is left unchanged.
				pos1 = 0;
				size_text.setText(pick[0]);
				// Switching mode converts at once, so the results field always matches the labels.
				convert();
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void sizeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(pick, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// The index is taken from the same pick array the dialog lists, so pos1 stays
				// valid for convert.
				pos1 = item;
				size_text.setText(pick[pos1]);
				convert();
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void toOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(pick, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Updates the To zone index. convert reads pick[pos2] only in mode 0.
				pos2 = item;
				precision_text.setText(pick[pos2]);
				convert();
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = false;
		switch (item.getItemId()) {
		case R.id.menu_share:
			// Shares whatever text the results field currently holds as plain text.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString());
			startActivity(Intent.createChooser(intent, "Share..."));
			retval = true;
			break;
		case R.id.menu_fav:
			// isFavorite mirrors the database flag, so both are flipped together on each tap.
			if(isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			retval = true;
			break;
		case R.id.menu_refresh:
			// Refresh reruns convert with the current time, which also records another use and
			// event.
			convert();
			retval = true;
			break;
		case R.id.menu_clear:
			retval = true;
			break;
		}
		return retval;
	}

	@Override
	protected void onDestroy() {
		// The helper opened in onCreate is closed before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
