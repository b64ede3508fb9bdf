/*
 * Shows the categories stored through listDB as a list, and lets the user add one by typing a name
 * and pressing Done, open one in the categories activity with a tap, or rename or delete one from
 * the long-press menu. The helper opened in onActivityCreated is shared by every handler and by
 * the row adapter, and fillData rebuilds the list after each change and on each resume. A saved
 * theme preference picks between light and dark layouts for the page and its rows. On resume, an
 * ad is requested only in one package build and only after a Play services check passes.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;

public class fragmentD extends Fragment {
    /**
     * Passed to the Play services error dialog, and matched again in onActivityResult to handle
     * the user's answer.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    private ListView lv1;
    private EditText search;
    private listDB mDbHelper;
    /**
     * Holds the boolean "theme_pref", read both here at view creation and in fillData; a missing
     * key counts as false, which gives the light layouts.
     */
    private String PREF_FILE_NAME = "PrefFile";
    private AdView adView;
    // The fourth package segment tells which app build this is; ads load only in "converteverything"
    String myPath = this.getClass().getPackage().getName();
    /**
     * split takes a regex, so the dot is escaped. "com.veldedex.app.converteverything"
     * gives four parts, and index 3 is "converteverything".
     */
    String[] package_name = myPath.split("\\.");
    /**
     * Field initializers run in order, so myPath and package_name are already set here; the
     * package name needs at least four dot-separated segments for index 3 to exist.
     */
    private String thisPackage = package_name[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is read each time the view is created, so a changed preference shows once this
        // fragment's view is made again.
        Boolean theme_pref = getActivity().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
        int layout = R.layout.fragment_main_dummy;
        if(theme_pref)
            layout = R.layout.fragment_dark;
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // These views are looked up through the activity, not the inflated view, so they are found
        // only after the fragment's layout is attached; that is why the lookups happen here and
        // not in onCreateView.
        lv1 = (ListView) getActivity().findViewById(R.id.listView01);
        adView = (AdView) getActivity().findViewById(R.id.adView);

        // With this registration a long press on a row calls onCreateContextMenu, and the chosen
        // item later carries that row's id in its AdapterContextMenuInfo.
        registerForContextMenu(lv1);

        search = (EditText) getActivity().findViewById(R.id.EditText02);
        search.setHint("Add category and hit enter...");
        search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        lv1.setDividerHeight(0);
        // The helper must be open before fillData and before any listener below queries it.
        mDbHelper = new listDB(getActivity());
        mDbHelper.open();
        fillData();

        search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(!search.getText().toString().equals("")){
                        String category = search.getText().toString();
                        // Any positive count means the name is taken, so no duplicate row is
                        // created.
                        int existing = mDbHelper.checkExisting(category);
                        if(existing > 0){
                            Toast.makeText(getActivity(), "Category already exists", Toast.LENGTH_SHORT).show();
                        }else{
                            // Stored in whole seconds; the row adapter multiplies the stored
                            // "modified" value by 1000 to get milliseconds back.
                            long created = System.currentTimeMillis() / 1000L;
                            mDbHelper.createCategory(category, created, created, "0");
                            search.setText("");
                            fillData();
                        }
                    }else{
                        Toast.makeText(getActivity(), "Nothing to add", Toast.LENGTH_SHORT).show();
                    }
                    // The keyboard is hidden on both branches, whether a category was added or the
                    // input was empty.
                    InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(search.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a cursor-backed adapter the id passed to the click is the row's "_id", so
                // this fetches the tapped category.
                Cursor note = mDbHelper.fetchCat(id);
                getActivity().startManagingCursor(note);
                String category = note.getString(note.getColumnIndexOrThrow("title"));
                long mRowId = note.getLong(note.getColumnIndexOrThrow("_id"));
                Intent preview = new Intent(getActivity(), categories.class);
                preview.putExtra("category", category);
                preview.putExtra("id", mRowId);
                startActivity(preview);
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.cat_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // The title is read before deleteCategory, because the row cannot be fetched once
                // it is gone, and updateCategory takes the title rather than the id.
                AdapterView.AdapterContextMenuInfo nInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                Cursor nCursor = mDbHelper.fetchCat(nInfo.id);
                String title = nCursor.getString(nCursor.getColumnIndexOrThrow("title"));
                mDbHelper.updateCategory(title, "0");
                mDbHelper.deleteCategory(nInfo.id);
                fillData();
                Toast.makeText(getActivity(), "Category deleted", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.edit:
                nInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                confirmRename(nInfo.id);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Loads the current title into an input field; on Continue, an empty or already existing name
     * is rejected with a toast, otherwise updateCategory(old, new) and then updateCategoryName(id,
     * new) run and the list is rebuilt. For example, renaming "Work" to "Home" calls
     * updateCategory("Work", "Home") and then sets row id's name to "Home".
     */
    private void confirmRename(final long id){
        Cursor note = mDbHelper.fetchCat(id);
        getActivity().startManagingCursor(note);
        final String folder = note.getString(note.getColumnIndexOrThrow("title"));
        AlertDialog.Builder alert;
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // View padding is given in pixels, so this is 8 px on the left and right.
        linearLayout.setPadding(8,0,8,0);
        final EditText nameInput = new EditText(getActivity());
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        nameInput.setHint("Enter new name");
        nameInput.setText(folder);
        nameInput.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        alert = new AlertDialog.Builder(getActivity());
        linearLayout.addView(nameInput);
        alert.setTitle("Rename category");
        alert.setView(linearLayout);

        alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String new_folder = nameInput.getText().toString();
                if(!new_folder.equals("")) {
                    int existing = mDbHelper.checkExisting(new_folder);
                    if (existing > 0) {
                        Toast.makeText(getActivity(), "Category already exists", Toast.LENGTH_SHORT).show();
                    } else {
                        mDbHelper.updateCategory(folder, new_folder);
                        mDbHelper.updateCategoryName(id, new_folder);
                        fillData();
                        Toast.makeText(getActivity(), "Category updated", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(), "Please enter a valid name", Toast.LENGTH_SHORT).show();
                }
                InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
            }
        });

        alert.setNegativeButton("Cancel",     new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Cancel closes the dialog with no database change.
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Builds a new adapter over a fresh cursor on each call; startManagingCursor ties that cursor
     * to the activity's lifecycle. It is called after add, rename and delete, and on every resume.
     */
    private void fillData() {
        Boolean theme_pref = getActivity().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
        int layout = R.layout.list_item;
        if(theme_pref)
            layout = R.layout.list_item_dark;
        Cursor notesCursor = mDbHelper.fetchCategories();
        getActivity().startManagingCursor(notesCursor);
        // Only the title is bound automatically; the count, status and date fields of each row are
        // filled in getView.
        String[] from = new String[] {"title"};
        int[] to = new int[] {R.id.TextView012};
        SimpleCursorAdapter notes = new
                TaskSimpleCursorAdapter(
                getActivity(),
                layout,
                notesCursor,
                from,
                to);
        lv1.setAdapter(notes);
    }

    /**
     * Extends the plain adapter so each row also shows an entry count, a last-accessed note and a
     * readable modified date.
     */
    private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {

        public TaskSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
            super(context, layout, c, from, to);
        }

        public View getView(int pos, View inView, ViewGroup parent) {
            // The parent call positions the adapter's cursor on pos and binds the title, so the
            // getCursor reads below return this row's columns.
            View v = super.getView(pos, inView, parent);
            TextView card_count = (TextView) v.findViewById(R.id.upcoming);
            TextView status = (TextView) v.findViewById(R.id.TextView01);
            Cursor c = getCursor();
            long id = c.getLong(c.getColumnIndex("_id"));
            long upcoming = c.getLong(c.getColumnIndex("modified"));
            String note = c.getString(c.getColumnIndex("title"));
            String lastAccessed = c.getString(c.getColumnIndex("info"));
            // A query is run for each row every time the row is drawn.
            int count = mDbHelper.getCategoryCount(note);
            // An info value of "0" means there is no last-accessed text: a count of 3 gives "3
            // entries", while info "x" gives "3 entries | Last accessed: x".
            if(lastAccessed.equals("0")){
                status.setText(Integer.toString(count) + " entries");
            }else{
                status.setText(Integer.toString(count) + " entries" + " | Last accessed: " + lastAccessed);
            }
            // Seconds to milliseconds: a stored 60 becomes 60000 ms.
            Date modified = new Date(upcoming*1000);
            PrettyDate pDate = new PrettyDate( modified );
            card_count.setText(pDate.toString());


            return v;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The ad is requested only in the "converteverything" build and only when Play services
        // are ready; fillData runs in every case.
        if(thisPackage.equals("converteverything")) {
            if (checkPlayServices()) {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);
            }
        }
        fillData();
    }

    /**
     * Returns true only on SUCCESS. A recoverable error shows the Play services dialog, whose
     * answer arrives in onActivityResult, and an unrecoverable one closes the activity; both of
     * these paths return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                showErrorDialog(resultCode);
            } else {
                Toast.makeText(getActivity(), "This device is not supported.", Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
            return false;
        }
        return true;
    }

    void showErrorDialog(int code) {
        GooglePlayServicesUtil.getErrorDialog(code, getActivity(),
                REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
                // Cancelling the recovery dialog closes the activity; any other result just
                // returns, and other request codes fall through to the parent.
                if (resultCode == getActivity().RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Google Play Services must be installed.",
                            Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
