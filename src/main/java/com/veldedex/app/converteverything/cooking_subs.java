/*
 * Activity that looks up a kitchen ingredient substitution and records each lookup against one
 * database row. onCreate reads the stored theme preference and picks the theme and layout. It then
 * binds the views, opens listDB and reads the favorite flag, use count and used name from the row
 * whose id arrives as an Intent extra. Choosing an ingredient in the dialog, tapping the
 * placeholder, or choosing refresh in the menu runs convert(). convert() builds a sentence from
 * the three parallel arrays at index pos, shows it, bumps the stored use count and logs an event.
 * The options menu toggles the row's favorite flag and shares the shown text, and the database
 * helper stays open from onCreate until onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

public class cooking_subs extends SherlockActivity {

	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * Mirror of the row's fav column, loaded in onCreate; 0 means not a favorite, and any other
	 * value is treated as one by the menu toggle.
	 */
	private long isFavorite = 0;
	
	private Menu menu;
	
    private listDB mDbHelper;
    /**
     * Row id taken from the launching Intent; every listDB call in this activity is keyed by it.
     */
    private long mRowId;

    private EditText first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private TextView first_text;
    private TextView second_text;
    private TextView third_text;
    private TextView value_text;
    /**
     * Output box, hidden until the first convert() makes it visible in place of the placeholder.
     */
    private EditText results;

    private TextView undo_button;

    /**
     * Use count read from the row in onCreate. convert() raises it by one and writes it.
     */
    private long usenum;
    private String use_name;

    private TextView placeholder;
    
  //name of the preferences file
    private String PREF_FILE_NAME = "PrefFile";

	private TextView size_text;
	private TextView precision_text;
	private TextView unit_text;
	private TextView t1;

	private TableLayout tlayout;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//get the theme pref
		SharedPreferences theme_dark = getSharedPreferences(this.PREF_FILE_NAME, MODE_PRIVATE);
    	// Defaults to false, so the light theme and layout are used until the preference has been
    	// written; onCreateOptionsMenu reads the same key again to match the icons.
    	Boolean theme_pref = theme_dark.getBoolean("theme_pref",false);
    	
    	// setTheme has to run before super.onCreate and setContentView, or the inflated views
    	// would keep the manifest theme.
    	if(theme_pref) {
    	//set theme to dark
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {  
    			// At API level 8 or lower, a different Sherlock style is used for the dark
    			// preference.
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);  
    		}  
    		else {  
    			setTheme(R.style.Theme_Sherlock);  
    		}  
    	}

		super.onCreate(savedInstanceState);
		
    	//change layout to match theme
    	if(theme_pref) {
    		setContentView(R.layout.guage_dark);
    	}
    	else {
    		setContentView(R.layout.gauge);
    	}
    	
    	 // The title span covers the whole string, from 0 to its length; exclusive-exclusive flags
    	 // keep text inserted at either edge from picking up the typeface.
    	 SpannableString s = new SpannableString("Cooking");
		    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    // Update the action bar title with the TypefaceSpan instance
		   ActionBar actionBar = getSupportActionBar();
		    actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
    	size_text = (TextView) findViewById(R.id.TextView05);
    	value_text = (TextView) findViewById(R.id.image_text);
    	unit_text = (TextView) findViewById(R.id.TextView02);
    	t1 = (TextView) findViewById(R.id.TextView01);
    	t1.setText("Ingredient");
    	// Starts on ingred[0] so the label agrees with pos, which starts at 0.
    	unit_text.setText(ingred[0]);
    	precision_text = (TextView) findViewById(R.id.TextView03);
    	placeholder = (TextView) findViewById(R.id.image_placeholder);
    	
    	first_edit = (EditText) findViewById(R.id.question);

    	results = (EditText) findViewById(R.id.results);
    	
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    	
        mDbHelper = new listDB(this);
        mDbHelper.open();
        Bundle extras = getIntent().getExtras();
        // The launching Intent must carry extras, since getExtras() is dereferenced directly; a
        // missing "id" key makes Bundle.getLong return 0.
        mRowId = extras.getLong("id");
        
        // The columns are read at the cursor's current position without moving it first, so
        // fetchDeck must hand back a cursor already on the row.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    	// The activity manages this cursor's lifecycle, so it is not closed here, unlike the one
    	// in convert().
    	startManagingCursor(nCursor);
    	isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));

        // Loaded once here and afterwards kept in step by convert(), which writes the incremented
        // value back.
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    	
    	unit_text.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			// Tapping the ingredient label is the only way to change pos.
    			unitOptions();
    		}
    	});
    	size_text.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			
    		}
    	});
    	precision_text.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			
    		}
    	});
    	
    	placeholder.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			// Converts with the current pos, so before any dialog choice this gives the entry
    			// at index 0.
    			convert();
    		}
    	});

	}
	
	/**
	 * Requires pos to be a valid index into ingred, amount and sub, and the database to be open;
	 * it runs on every dialog choice, placeholder tap and refresh, and each run counts as a use.
	 */
	private void convert() {

		// For example, pos 3 gives "Substitute 1 teaspoon of Baking powder with 1/4 teaspoon
		// baking soda plus 1/2 teaspoon cream of tartar OR ...".
		String fin = "Substitute " + amount[pos] + " of " +  ingred[pos] + " with " + sub[pos];
    	
    	// Timestamp in whole seconds; integer division drops the milliseconds, so 12345 ms becomes
    	// 12.
    	long time_used = System.currentTimeMillis()/1000;
        // Pre-increment raises the field before the call, so the stored count and the field agree:
        // a usenum of 4 writes 5 and keeps 5 for the next run.
        mDbHelper.updateUsed(mRowId, "times", time_used, ++usenum);
        
        // A fresh cursor is fetched after the update only to read the row's name; it is not
        // activity-managed, so it is closed by hand below.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        
        // GONE removes the placeholder from the layout entirely, and nothing here shows it again,
        // so later conversions come from the dialog or the refresh item.
        placeholder.setVisibility(View.GONE);
			results.setText("" + fin);
			results.setVisibility(View.VISIBLE);
    	
    	String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
    	nCursor.close();
    	// The logged text is read back from the results box, which at this point holds exactly
    	// fin.
    	mDbHelper.createEvent(title, time_used, results.getText().toString(), mRowId);
	}
	
	//puts the menu on the screen
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);
        
        //get the theme pref
		SharedPreferences theme_dark = getSharedPreferences(this.PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = theme_dark.getBoolean("theme_pref",false);
    	
    	// With the dark preference, the refresh and favorite icons are swapped for dark variants
    	// so they stay visible on that theme.
    	if(theme_pref) {
    	//change icons to match theme
    		MenuItem refresh = menu.findItem(R.id.menu_refresh);
    		MenuItem fav = menu.findItem(R.id.menu_fav);
    		refresh.setIcon(R.drawable.refresh_dark);
    		fav.setIcon(R.drawable.bookmark_dark);
    	}
    	
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shared index into the ingred, amount and sub arrays; starts at 0 and is changed only by the
     * ingredient dialog.
     */
    private int pos = 0;
    
     //Used to create pop-up for choosing an ingredient
        public void unitOptions() {
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("Choose...");
        	// A checked item of -1 opens the list with nothing preselected.
        	builder.setSingleChoiceItems(ingred, -1, new DialogInterface.OnClickListener() {
        	    public void onClick(DialogInterface dialog, int item) {
        	    	// The order matters: pos is set before convert() runs so the new choice is
        	    	// used, and the dialog is cancelled only after the result is shown.
        	    	pos= item;
        	    	unit_text.setText(ingred[pos]);
        	    	convert();
        	        dialog.cancel();
        	    }
        	});
        	AlertDialog alert = builder.create();
        	alert.show();
        }

        private int size = 0;
        

        //handles options menu selections
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
            case R.id.menu_fav:
                // The database is written before the field flips, so the in-memory flag follows
                // what was stored; the toast reports the new state.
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
                return true;
            case R.id.menu_share:
            	// Shares whatever the results box holds at that moment, including any edits the
            	// user typed into it.
            	String send = results.getText().toString();
            	Intent msg = new Intent(Intent.ACTION_SEND);
            	msg.setType("text/plain");
            	msg.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            	msg.putExtra(Intent.EXTRA_TEXT, ""+send);
            	// Wrapping in a chooser shows the app picker each time instead of reusing a
            	// remembered default.
            	startActivity(Intent.createChooser(msg,"Share..."));
                return true;
            case R.id.menu_refresh:
                // Refresh repeats the current substitution and, through convert(), adds another
                // use and another logged event.
                convert();
                return true;
            case R.id.menu_clear:
                // The clear item is consumed here with no further action.
                return true;
                
            default:
                // Returning false leaves unhandled items to the default menu processing.
                return false;
            }
        }
        
        /**
         * Ingredient names shown in the dialog; entry i lines up with amount[i] and sub[i], so all
         * three arrays must be edited together at the same index.
         */
        String[] ingred = {"Allspice", "Arrowroot starch", "Baking mix", "Baking powder", "Beer", "Brandy", "Bread crumbs",
        		"Broth: beef or chicken", "Brown sugar", "Butter (salted)", "Butter (unsalted)", "Buttermilk", "Cheddar cheese",
        		"Chervil", "Chicken base", "Chocolate(semisweet)", "Chocolate (unsweetened)", "Cocoa", "Condensed cream of mushroom soup",
        		"Corn syrup", "Cottage cheese", "Cracker crumbs", "Cream (half and half)", "Cream (heavy)", "Cream (light)", "Cream (whipped)", "Cream cheese",
        		"Cream of tartar", "Crème fraiche", "Egg", "Evaporated milk", "Farmer's cheese", "Fats for baking", "Flour--Bread", "Flour--Cake",
        		"Flour--Self-Rising", "Garlic", "Gelatin", "Ginger--dry", "Ginger--fresh", "Green onion", "Hazelnuts", "Herbs--fresh",
        		"Herring", "Honey", "Hot pepper sauce", "Ketchup", "Lard", "Lemon grass", "Lemon juice", "Lemon zest", "Lime juice", "Lime zest",
        		"Macadamia nuts", "Mace", "Margarine", "Mayonnaise", "Milk--whole", "Mint--fresh", "Molasses", "Mustard--prepared", "Onion",
        		"Orange juice", "Orange zest", "Parmesan cheese", "Parsley", "Pepperoni", "Raisin", "Rice--white",
        		"Ricotta", "Rum", "Saffron", "Salami", "Semisweet chocolate chips", "Shallots, chopped", "Shortening",
        		"Sour cream", "Sour milk", "Soy sauce", "Stock--beef or chicken", "Sweetened condensed milk",
        		"Vegetable oil--for baking", "Vegetable oil--for frying", "Vinegar", "White sugar", "Wine",
        		"Yeast-active dry", "Yogurt"};
        
        /**
         * Quantity of ingred[i] that sub[i] replaces, used as the "Substitute X" part of the
         * sentence.
         */
        String[] amount = {"1 teaspoon", "1 teaspoon", "1 cup", "1 teaspoon", "1 cup", "1/4 cup", "1 cup", "1 cup",
        		"1 cup, packed", "1 cup", "1 cup", "1 cup", "1 cup shredded", "1 tablespoon chopped fresh",
        		"1 tablespoon", "1 ounce", "1 ounce", "1/4 cup", "1 (10.75-ounce) can",
        		"1 cup", "1 cup", "1 cup", "1 cup", "1 cup", "1 cup", "1 cup", "1 cup", "1 teaspoon",
        		"1 cup", "1 whole (3 tablespoons or 1.7 oz)", "1 cup", "8 ounces", "1 cup", "1 cup", "1 cup", 
        		"1 cup", "1 clove", "1 tablespoon, granulated", "1 teaspoon", "1 teaspoon, minced", "1/2 cup , chopped",
        		"1 cup whole", "1 tablespoon chopped fresh", "8 ounces", "1 cup", "1 teaspoon", "1 cup", "1 cup",
        		"2 fresh stalks", "1 teaspoon", "1 teaspoon", "1 teaspoon", "1 teaspoon", "1 cup",
        		"1 teaspoon", "1 cup", "1 cup", "1 cup", "1/4 cup chopped", "1 cup", "1 tablespoon",
        		"1 cup, chopped", "1 tablespoon", "1 tablespoon", "1/2 cup, grated", "1 tablespoon chopped fresh", "1 ounce",
        		"1 cup", "1 cup, cooked", "1 cup", "1 tablespoon", "1/4 teaspoon", "1 ounce",
        		"1 cup", "1/2 cup", "1 cup", "1 cup", "1 cup",
        		"1/2 cup", "1 cup", "1 (14-ounce) can", "1 cup", "1 cup", "1 teaspoon",
        		"1 cup", "1 cup", "1 (.25-ounce) package", "1 cup"};
        
        /**
         * Replacement text for amount[i] of ingred[i]; entries may list several alternatives
         * joined by OR, and some carry preparation notes.
         */
        String[] sub = {"1/2 teaspoon cinnamon, 1/4 teaspoon ginger, and 1/4 teaspoon cloves", "1 tablespoon flour, OR 1 teaspoon cornstarch",
        		"1 cup pancake mix OR 1 cup Easy Biscuit Mixture", "1/4 teaspoon baking soda plus 1/2 teaspoon cream of tartar OR 1/4 teaspoon baking soda plus 1/2 cup buttermilk (decrease liquid in recipe by 1/2 cup)",
        		"1 cup nonalcoholic beer OR 1 cup chicken broth", "1 teaspoon imitation brandy extract plus enough water to make 1/4 cup", "1 cup cracker crumbs OR 1 cup matzo meal OR 1 cup ground oats",
        		"1 bouillon cube plus 1 cup boiling water OR 1 tablespoon soy sauce plus enough water to make 1 cup OR 1 cup vegetable broth", "1 cup white sugar plus 1/4 cup molasses and decrease the liquid in recipe by 1/4 cup OR 1 cup white sugar OR 1 1/4 cups confectioners' sugar",
        		"1 cup margarine OR 1 cup shortening plus 1/2 teaspoon salt OR 7/8 cup vegetable oil plus 1/2 teaspoon salt OR 7/8 cup lard plus 1/2 teaspoon salt",
        		"1 cup shortening OR 7/8 cup vegetable oil OR 7/8 cup lard", "1 cup yogurt OR 1 tablespoon lemon juice or vinegar plus enough milk to make 1 cup",
        		"1 cup shredded Colby cheddar OR 1 cup shredded Monterey Jack cheese", "1 tablespoon chopped fresh parsley", "1 cup canned or homemade chicken broth or stock. Reduce liquid in recipe by 1 cup",
        		"1 (1-ounce) square of unsweetened chocolate plus 4 teaspoons sugar OR 1 ounce semisweet chocolate chips plus 1 teaspoon shortening", "3 tablespoons unsweetened cocoa plus 1 tablespoon shortening or vegetable oil",
        		"1 (1-ounce) square unsweetened chocolate", "1 (10.75-ounce) can condensed cream of celery, cream of chicken, OR golden mushroom soup", "1 1/4 cup white sugar plus 1/3 cup water OR 1 cup honey OR 1 cup light treacle syrup",
        		"1 cup farmer's cheese OR 1 cup ricotta cheese", "1 cup bread crumbs OR 1 cup matzo meal OR 1 cup ground oats", "7/8 cup milk plus 1 tablespoon butter",
        		"1 cup evaporated milk OR 3/4 cup milk plus 1/3 cup butter", "1 cup evaporated milk OR 3/4 cup milk plus 3 tablespoons butter", "1 cup frozen whipped topping, thawed",
        		"1 cup pureed cottage cheese OR 1 cup plain yogurt, strained overnight in a cheesecloth", "2 teaspoons lemon juice or vinegar", "Combine 1 cup of heavy cream and 1 tablespoon of plain yogurt. Let stand for 6 hours at room temperature",
        		"2 1/2 tablespoons of powdered egg substitute plus 2 1/2 tablespoons water OR 1/4 cup liquid egg substitute OR 1/4 cup silken tofu pureed OR 3 tablespoons mayonnaise OR half a banana mashed with 1/2 teaspoon baking powder OR 1 tablespoon powdered flax seed soaked in 3 tablespoons water", "1 cup light cream", "8 ounces dry cottage cheese OR 8 ounces creamed cottage cheese, drained",
        		"1 cup applesauce OR 1 cup fruit puree", "1 cup all-purpose flour plus 1 teaspoon wheat gluten (available at health food stores & some supermarkets)", "1 cup all-purpose flour minus 2 tablespoons",
        		"7/8 cup all-purpose flour plus 1 1/2 teaspoons baking powder and 1/2 teaspoon of salt", "1/8 teaspoon garlic powder OR 1/2 teaspoon granulated garlic OR 1/2 teaspoon garlic salt--reduce salt in recipe",
        		"2 teaspoons agar agar", "2 teaspoons chopped fresh ginger", "1/2 teaspoon ground dried ginger",
        		"1/2 cup chopped onion, OR 1/2 cup chopped leek OR 1/2 cup chopped shallots", "1 cup macadamia nuts OR 1 cup almonds",
        		"1 teaspoon (chopped or whole leaf) dried herbs", "8 ounces of sardines",
        		"1 1/4 cup white sugar plus 1/3 cup water OR 1 cup corn syrup OR 1 cup light treacle syrup", "3/4 teaspoon cayenne pepper plus 1 teaspoon vinegar",
        		"1 cup tomato sauce plus 1 teaspoon vinegar plus 1 tablespoon sugar", "1 cup shortening OR 7/8 cup vegetable oil OR 1 cup butter",
        		"1 tablespoon lemon zest", "1/2 teaspoon vinegar OR 1 teaspoon white wine OR 1 teaspoon lime juice",
        		"1/2 teaspoon lemon extract OR 2 tablespoons lemon juice", "1 teaspoon vinegar OR 1 teaspoon white wine OR 1 teaspoon lemon juice",
        		"1 teaspoon lemon zest", "1 cup almonds OR 1 cup hazelnuts",
        		"1 teaspoon nutmeg", "1 cup shortening plus 1/2 teaspoon salt OR 1 cup butter OR 7/8 cup vegetable oil plus 1/2 teaspoon salt OR 7/8 cup lard plus 1/2 teaspoon salt",
        		"1 cup sour cream OR 1 cup plain yogurt", "1 cup soy milk OR 1 cup rice milk OR 1 cup water or juice OR 1/4 cup dry milk powder plus 1 cup water OR 2/3 cup evaporated milk plus 1/3 cup water",
        		"1 tablespoon dried mint leaves", "Mix 3/4 cup brown sugar and 1 teaspoon cream of tartar",
        		"Mix together 1 tablespoon dried mustard, 1 teaspoon water, 1 teaspoon vinegar and 1 teaspoon sugar",  "1 cup chopped green onions OR 1 cup chopped shallots OR 1 cup chopped leeks OR 1/4 cup dried minced onion OR 1/4 cup onion powder",
        		"1 tablespoon other citrus juice", "1/2 teaspoon orange extract OR 1 teaspoon lemon juice",
        		"1/2 cup grated Asiago cheese OR 1/2 cup grated Romano cheese", "1 tablespoon chopped fresh chervil OR 1 teaspoon dried parsley",
        		"1 ounce salami", "1 cup dried currants OR 1 cup dried cranberries OR 1 cup chopped pitted prunes", 
        		"1 cup cooked barley OR 1 cup cooked bulgur OR 1 cup cooked brown or wild rice", "1 cup dry cottage cheese OR 1 cup silken tofu",
        		"1/2 teaspoon rum extract, plus enough water to make 1 tablespoon", "1/4 teaspoon turmeric",
        		"1 ounce pepperoni", "1 cup chocolate candies OR 1 cup peanut butter or other flavored chips OR 1 cup chopped nuts OR 1 cup chopped dried fruit",
        		"1/2 cup chopped onion, OR 1/2 cup chopped leek OR 1/2 cup chopped green onion",
        		"1 cup butter OR 1 cup margarine minus 1/2 teaspoon salt from recipe",
        		"1 cup plain yogurt OR 1 tablespoon lemon juice or vinegar plus enough cream to make 1 cup OR 3/4 cup buttermilk mixed with 1/3 cup butter",
        		"1 tablespoon vinegar or lemon juice mixed with enough milk to make 1 cup: Let stand 5 minutes to thicken",
        		"4 tablespoons Worcestershire sauce mixed with 1 tablespoon water",
        		"1 cube beef or chicken bouillon dissolved in 1 cup water",
        		"3/4 cup white sugar mixed with 1/2 cup water and 1 1/8 cups dry powdered milk: Bring to a boil and cook, stirring frequently, until thickened, about 20 minutes",
        		"1 cup applesauce OR 1 cup fruit puree",
        		"1 cup lard OR 1 cup vegetable shortening",
        		"1 teaspoon lemon or lime juice OR 2 teaspoons white wine",
        		"1 cup brown sugar OR 1 1/4 cups confectioners' sugar OR 3/4 cup honey OR 3/4 cup corn syrup",
        		"1 cup chicken or beef broth OR 1 cup fruit juice mixed with 2 teaspoons vinegar OR 1 cup water",
        		"1 cake compressed yeast OR 2 1/2 teaspoons active dry yeast OR 2 1/2 teaspoonsrapid rise yeast",
        		"1 cup sour cream OR 1 cup buttermilk OR 1 cup sour milk"};
        
        
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity is torn down; convert() must
        // not run after this point.
        mDbHelper.close();
        super.onDestroy();
    }
}
