package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Activity for fluid-mechanics calculations. A dialog picks a calculation by its index in units.
 * That index decides which input rows are shown, how they are labelled and which unit hints
 * appear. pos holds the index, and funits lists the quantities the chosen calculation can solve
 * for.
 */
public class fluid extends SherlockActivity {
    private EditText edit1;
    private EditText edit2;
    private EditText edit3;
    private EditText edit5;
    /**
     * Index of the chosen entry in units. The branches in unitOptions test literal values of it,
     * so adding, removing or reordering entries in units changes which layout each entry gets.
     */
    private int pos = 0;
    /**
     * Starts at units[0] so it agrees with pos = 0 before the user picks anything.
     */
    private CharSequence from_unit = units[0];
    private EditText edit_days;
    private EditText edit_months;
    private EditText edit_weeks;
    private EditText edit_years;
    private TextView first_edit;

    private TextView t1;
    private TextView t2;
    private TextView t3;
    private TextView t4;
    private TextView t5;
    private TextView unit_text;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private TextView precision_text;
    private EditText results;
    private TextView placeholder;

    private TableRow trow2;
    private TableRow trow3;
    private TableRow trow4;
    private TableRow trow1;
    private TableRow trow5;
    private TableRow tire_row;

    private TextView t16;

    /**
     * Index into funits for the quantity shown in t16. It must stay below funits.length. The lists
     * assigned below hold from 2 to 5 entries, so each branch that replaces funits sets this back
     * to 0 before reading from it.
     */
    private int pos1 = 0;

    /**
     * Same list that the item-0 branch assigns, so t16 matches the default selection before the
     * dialog is used.
     */
    String[] funits = {"Specific Gravity","Object in Air Weight","Equal Volume in Water Weight"};
    // shows a dialog for choosing the calculation, resets the inputs and shows the fields it needs
    public void unitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        // A checkedItem of -1 opens the list with no row preselected. Each tap calls onClick with
        // the tapped index, and that index is used directly as an index into units.
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int item) {
        // pos and from_unit are updated first because every branch below tests pos.
        pos = item;
        from_unit = units[item];
        // first_edit shows the name of the chosen calculation.
        first_edit.setText(from_unit);
        // Hints are cleared for all five fields because only some branches set new ones. Branches
        // that set none, for example items 8, 9, 0 or 4, would otherwise keep the unit hints of
        // the previous calculation.
        edit_days.setHint("");
        edit_weeks.setHint("");
        edit_months.setHint("");
        edit_years.setHint("");
        edit5.setHint("");
        // Old values are cleared so figures typed for one calculation are never read as inputs of
        // another, whose fields may have a different meaning and unit.
        edit_days.setText("");
        edit_weeks.setText("");
        edit_months.setText("");
        edit_years.setText("");
        edit5.setText("");
        // The previous result is emptied and hidden, and the placeholder takes its place until a
        // new result is produced.
        results.setText("");
        results.setVisibility(View.GONE);
        placeholder.setVisibility(View.VISIBLE);
        // t1 to t5 are hidden whatever item is chosen.
        t1.setVisibility(View.GONE);
        t2.setVisibility(View.GONE);
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.GONE);
        t5.setVisibility(View.GONE);
        // Closes the dialog on the first tap, so no confirm button is needed. The layout work
        // after this acts on the activity's views, not on the dialog.
        dialog.cancel();
        //shows input rows depending on the chosen item
        if (pos == 2) {
            // Across all branches, input rows are revealed in the order trow1, trow3, trow2,
            // trow4, trow5. Two inputs use trow1 and trow3, three add trow2, four add trow4 and
            // five add trow5.
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);

            // text2 tells the user how many fields to fill. Here it matches the three fields
            // tested at the end of this branch.
            text2.setText("Enter 3 known values:");
            // t16 is only used by the solver layouts further down, and they hide edit_days. So
            // edit_days is made visible again here in case a previous choice left it GONE.
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 2) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                // Labels pair with fields throughout this method: precision_text with edit_days,
                // unit_text with edit_weeks, text1 with edit_months, text3 with edit_years and
                // text4 with edit5. The hints set in the branches below follow the same pairing.
                precision_text.setText("Head on the Weir(m)");
                unit_text.setText("Width of the Weir(m)");
                text1.setText("Discharge Constant");

            }

            //input options
            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                    && !edit_months.getText().toString().equals("")){
                // Runs only when all three fields shown for this item hold text.
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // hideSoftInputFromWindow only needs a window token. All the views here belong to
                // the same activity window, so edit_days and first_edit give the same token. Flag
                // 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 1) {
            // Item 1 reads four values: the width, two heads and the discharge constant. They sit
            // in trow1, trow3, trow2 and trow4.
            text2.setText("Enter 4 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow4.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.GONE);
            tire_row.setVisibility(View.GONE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 1) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                precision_text.setText("Width of the Weir(m)");
                unit_text.setText("Head 1 on the Weir(m)");
                text1.setText("Head 2 on the Weir(m)");
                text3.setText("Discharge Constant");

            }

            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                    && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")){
                // Requires all four inputs. edit5 belongs to trow5, which this item keeps hidden,
                // so it is not tested.
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 23454) {
            text2.setText("Enter 1 known value:");
            tire_row.setVisibility(View.GONE);
            trow3.setVisibility(View.GONE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.GONE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 12) {
                precision_text.setText("No. of people or booths:");
            }

            if (!edit_days.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 19 || pos == 35) {
            // Items 19 and 35 share one layout with two inputs and edit_days visible. Only the
            // labels and unit hints differ.
            text2.setText("Enter 2 known values:");
            tire_row.setVisibility(View.GONE);
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
            t4.setVisibility(View.GONE);
            t5.setVisibility(View.GONE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);
            if (pos == 19){
                precision_text.setText("Pressure on Pipe");
                unit_text.setText("Pipe Outside Diameter");
                // Hints show the unit each value is expected in, next to labels that carry no
                // unit.
                edit_days.setHint("lb/ft^2");
                edit_weeks.setHint("inch");
            }

            if (pos == 35){
                precision_text.setText("Throat Section Width");
                unit_text.setText("Upstream Depth");
                edit_days.setHint("ft");
                edit_weeks.setHint("ft");
            }

            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
                // Requires both inputs, edit_days and edit_weeks.
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // first_edit is in the same window as edit_days, so the keyboard closes the same
                // way as in the other branches.
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            }
        }

        else if (pos == 16) {
            // Item 16 uses all five rows, one for each area, pressure and density value.
            text2.setText("Enter 5 known values:");
            tire_row.setVisibility(View.GONE);
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow4.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 16) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                precision_text.setText("Area 1(m^2)");
                unit_text.setText("Area 2(m^2)");
                text1.setText("Pressure 1(P)");
                text3.setText("Pressure 2(P)");
                text4.setText("Density(kg/m^3)");
            }

            if (pos == 15) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                precision_text.setText("Couple Moment at free end");
                unit_text.setText("Elastic Modulus(psi)");
                text1.setText("Area moment of inertia(in)");
                text3.setText("Length of the beam(in)");
                text4.setText("Load position");
            }

            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                    && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")
                    && !edit5.getText().toString().equals("")){
                // Requires all five inputs.
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            }
        }

        else if (pos == 55) {
            text2.setText("Enter 3 known values:");
            trow1.setVisibility(View.GONE);
            trow3.setVisibility(View.GONE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // This is the only layout that shows tire_row. Its inputs are edit1, edit2 and edit3
            // rather than the edit_days group.
            tire_row.setVisibility(View.VISIBLE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);
            if (pos == 3) {
                precision_text.setText("Annual salary");
            }
            // Tests the tire_row fields, because the edit_days group is hidden in this layout.
            if (!edit1.getText().toString().equals("") && !edit2.getText().toString().equals("")
                    && !edit3.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 50 || pos == 8 || pos == 34 || pos == 36) {
            // From here on, most items are solvers. The first row shows t16 instead of edit_days.
            // t16 names the quantity to solve for, and the remaining funits entries name the known
            // inputs in row order. The number of known values is therefore funits.length - 1.
            // Here, lists of 5 entries leave 4 inputs.
            text2.setText("Enter 4 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.VISIBLE);
            if (pos == 50) {
                // Entry 0 is the default target. Entries 1 to 4 match the labels set below for
                // unit_text, text1, text3 and text4.
                funits = new String[]{"Maximum Surge Pressure for a Fluid","Pressure Wave Velocity","Fluid Velocity Change","Unit Weight of Fluid","Acceleration of Gravity"};
                // Reset before indexing. Suppose a five-entry list had left pos1 at 4 and the new
                // list held 3 entries: funits[4] would then throw ArrayIndexOutOfBoundsException.
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                // edit_days is hidden because its row now holds t16. For that reason the test at
                // the end of this branch leaves edit_days out.
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                // precision_text now labels the t16 selector rather than a number field, hence
                // "Calculate".
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Wave Velocity");
                text1.setText("Fluid Velocity Change");
                text3.setText("Unit Weight of Fluid");
                text4.setText("Acceleration of Gravity");
                // The velocity hints are in ft/s, so the values entered for this item are expected
                // in feet-based units.
                edit_weeks.setHint("ft/s");
                edit_months.setHint("ft/s");
                edit_years.setHint("lb/ft^3");
                edit5.setHint("ft/s^2");
            }
            if (pos == 36) {
                funits = new String[]{"Porous Medium Flow Rate","Permeability Coefficient","Cross Sectional Area","Pressure Head Change","Length Change"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Permeability Coefficient");
                text1.setText("Cross Sectional Area");
                text3.setText("Pressure Head Change");
                text4.setText("Length Change");
                edit_weeks.setHint("m^3/day-m^2");
                edit_months.setHint("m^2");
                edit_years.setHint("m");
                edit5.setHint("m");
            }
            if (pos == 34) {
                funits = new String[]{"Flow Rate","Discharge Coefficient","Orifice Area","Gravitational Constant","Center Line Head"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Discharge Coefficient");
                text1.setText("Orifice Area");
                text3.setText("Gravitational Constant");
                text4.setText("Center Line Head(m)");
                edit_weeks.setHint("");
                edit_months.setHint("m^2");
                edit_years.setHint("m/s^2");
                edit5.setHint("m");
            }
            if (pos == 8) {
                // This item sets no hints. Because of the clearing at the top, its fields show
                // none.
                funits = new String[]{"Fluid Density","Pressure at Bottom of the Column","Pressure at the Top of the Column","Acceleration of Gravity","Height of Depth of the Liquid Column"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Bottom of Column(P)");
                text1.setText("Pressure Top of Column(P)");
                text3.setText("Acceleration of Gravity(m/s^2)");
                text4.setText("Ht of Depth Liquid Column(m)");
            }

            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")
                    && !edit5.getText().toString().equals("")){
                // Runs only when edit_weeks, edit_months, edit_years and edit5 all hold text.
                // edit_days is hidden in this group and is not tested.
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 51 || pos == 49 || pos == 47 || pos == 44 || pos == 9 || pos == 10 || pos == 11 || pos == 14 || pos == 17 || pos == 18 || pos == 21 || pos == 23 || pos == 24 || pos == 25 || pos == 31) {
            // Items in this group use four-entry funits lists: one target and three inputs in
            // edit_weeks, edit_months and edit_years.
            text2.setText("Enter 3 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.GONE);

            if (pos == 51) {
                // Same pattern as the five-entry lists above, with one input fewer. pos1 is reset
                // before t16 reads from the new list.
                funits = new String[]{"Maximum Surge Pressure for Water","Pressure Wave Velocity","Fluid Velocity Change","Acceleration of Gravity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Wave Velocity");
                text1.setText("Fluid Velocity Change");
                text3.setText("Acceleration of Gravity");
                edit_weeks.setHint("ft/s");
                edit_months.setHint("ft/s");
                edit_years.setHint("lb/in^2");
            }
            if (pos == 49) {
                funits = new String[]{"Maximum Surge Pressure Head in Length of Fluid","Pressure Wave Velocity","Fluid Velocity Change","Acceleration of Gravity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Wave Velocity");
                text1.setText("Fluid Velocity Change");
                text3.setText("Acceleration of Gravity");
                edit_weeks.setHint("m/s");
                edit_months.setHint("m/s");
                edit_years.setHint("m/s^2");
            }
            if (pos == 47) {
                funits = new String[]{"Pressure Rating","Allowable Stress","Wall Thickness","Pipe Outside Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Allowable Stress");
                text1.setText("Wall Thickness");
                text3.setText("Pipe Outside Diameter");
                edit_weeks.setHint("P");
                edit_months.setHint("m");
                edit_years.setHint("m");
            }
            if (pos == 44) {
                funits = new String[]{"Pressure Class or Pressure Rating","Hydrostatic Design Stress","Dimension Ratio for Pipe Inside Dia","Surge Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydrostatic Design Stress");
                text1.setText("Dim Ratio for Pipe Inside Dia");
                text3.setText("Surge Pressure");
                edit_weeks.setHint("P");
                // An empty hint is used for values that take no unit, such as ratios and
                // coefficients.
                edit_months.setHint("");
                edit_years.setHint("P");
            }

            if (pos == 25) {
                funits = new String[]{"Seepage Velocity","Darcy Velocity or Flux","Flow Gross Cross Sectional Area","Voids Effective Cross Sectional Area"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Darcy Velocity or Flux");
                text1.setText("Flow Gross Cross Sect Area");
                text3.setText("Voids Eff Cross Sect Area");
                edit_weeks.setHint("m");
                edit_months.setHint("");
                edit_years.setHint("m");
            }

            if (pos == 31) {
                funits = new String[]{"Net Pipe Wall Thickness","Internal Pressure","Outside Pipe Diameter","Yield Strength"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Internal Pressure");
                text1.setText("Outside Pipe Diameter");
                text3.setText("Yield Strength");
                edit_weeks.setHint("P");
                edit_months.setHint("m");
                edit_years.setHint("P");
            }

            if (pos == 24) {
                funits = new String[]{"Hydraulic Gradient","Pressure Head at Point 1","Pressure Head at Point 2","Length of Column"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Head at Point 1");
                text1.setText("Pressure Head at Point 2");
                text3.setText("Length of Column");
                edit_weeks.setHint("m");
                edit_months.setHint("");
                edit_years.setHint("m");
            }

            if (pos == 23) {
                funits = new String[]{"Flow Rate","Hydraulic Conductivity","Hydraulic Gradient","Flow Cross Sectional Area"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydraulic Conductivity");
                text1.setText("Hydraulic Gradient");
                text3.setText("Flow Cross Sectional Area");
                edit_weeks.setHint("m/s");
                edit_months.setHint("");
                edit_years.setHint("m^2");
            }

            if (pos == 21) {
                funits = new String[]{"Flow Velocity","Chezy Coefficient","Hydraulic Radius","Slope"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Chezy Coefficient");
                text1.setText("Hydraulic Radius");
                text3.setText("Slope");
                edit_weeks.setHint("");
                edit_months.setHint("m");
                edit_years.setHint("");
            }

            if (pos == 18) {
                funits = new String[]{"Pressure on Pipe","Pressure Due to Soil Weight","Pressure Due to Wheel Load","Internal Vacuum Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Due to Soil Weight");
                text1.setText("Pressure Due to Wheel Load");
                text3.setText("Internal Vacuum Pressure");
                edit_weeks.setHint("P");
                edit_months.setHint("P");
                edit_years.setHint("P");
            }

            if (pos == 17) {
                funits = new String[]{"Pressure Rating","Allowable Stress","Wall Thickness","Pipe Outside Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Allowable Stress");
                text1.setText("Wall Thickness");
                text3.setText("Pipe Outside Diameter");
                edit_weeks.setHint("P");
                edit_months.setHint("m");
                edit_years.setHint("m");
            }

            if (pos == 14) {
                funits = new String[]{"Water Horsepower","Flow Rate or Discharge","Total Head","Pump Efficiency"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Flow Rate/Discharge");
                text1.setText("Total Head");
                text3.setText("Pump Efficiency");
                edit_weeks.setHint("gpm");
                edit_months.setHint("ft");
                edit_years.setHint("");
            }

            if (pos == 9) {
                funits = new String[]{"Mean Flow Velocity","Friction Coefficient","Hydraulic Radius","Hydraulic Grade Line Slope"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Friction Coefficient");
                text1.setText("Hydraulic Radius(m)");
                text3.setText("Hydraulic Grade Line Slope");
            }

            if (pos == 10) {
                funits = new String[]{"Discharge or Fluid Flow Rate","Friction Coefficient","Pipe Diameter","Hydraulic Grade Line Slope"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Friction Coefficient");
                text1.setText("Pipe Diameter(m)");
                text3.setText("Hydraulic Grade Line Slope");
            }

            if (pos == 11) {
                funits = new String[]{"Flow Velocity","Hydraulic Radius","Energy Grade Line Slope","Roughness Coefficient"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydraulic Radius(ft)");
                text1.setText("Energy Grade Line Slope");
                text3.setText("Roughness Coefficient");
            }

            //input options
            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")
                    && !edit5.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 7) {
            // Item 7 uses a two-entry list, compressibility and bulk modulus. Only trow1 with t16
            // and trow3 with edit_weeks are shown.
            text2.setText("Enter 2 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);

            if (pos == 7) {
                funits = new String[]{"Compressibility","Bulk Modulus"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Bulk Modulus(P)");
            }

            //input options
            if (!edit_weeks.getText().toString().equals("")){
                // edit_weeks is the only input row shown for item 7, so it is the only field
                // tested.
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 54 || pos == 53 || pos == 52 || pos == 48 || pos == 46 || pos == 45 || pos == 43 || pos == 42 || pos == 41 || pos == 40 || pos == 39 || pos == 38 || pos == 37 || pos == 33 || pos == 32 || pos == 0 || pos == 3 || pos == 4 || pos == 5 || pos == 6 || pos == 12 || pos == 13 || pos == 15 || pos == 20 || pos == 22 || pos == 26 || pos == 27 || pos == 28 || pos == 29 || pos == 30) {
            // Items in this group use three-entry funits lists: one target and two inputs in
            // edit_weeks and edit_months.
            text2.setText("Enter 2 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);

            if (pos == 54) {
                funits = new String[]{"Gutter Carryover","Capture Flow Rate","Total Flow Rate"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Capture Flow Rate");
                text1.setText("Total Flow Rate");
                edit_weeks.setHint("m^3/s");
                edit_months.setHint("m^3/s");
            }

            if (pos == 53) {
                funits = new String[]{"Gutter Capture Efficiency","Capture Flow Rate","Total Flow Rate"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Capture Flow Rate");
                text1.setText("Total Flow Rate");
                edit_weeks.setHint("ft^3/s");
                edit_months.setHint("ft^3/s");
            }

            if (pos == 52) {
                funits = new String[]{"Capture Flow Rate or Interception Capacity","Grate Perimeter","Flow Depth"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Grate Perimeter");
                text1.setText("Flow Depth");
                edit_weeks.setHint("ft");
                edit_months.setHint("ft");
            }

            if (pos == 48) {
                funits = new String[]{"Area of Thrust Block","Thrust Force","Allowable Soil Bearing Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Thrust Force");
                text1.setText("Allowable Soil Bearing Pressure");
                edit_weeks.setHint("N");
                edit_months.setHint("P");
            }

            if (pos == 46) {
                funits = new String[]{"Short Term Strength or Quick Burst Pressure","Short Term Hoop Strength","Outside Dimension Ratio"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Short Term Hoop Strength");
                text1.setText("Outside Dimension Ratio");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            if (pos == 45) {
                funits = new String[]{"Short Term Pressure Rating","Short Term Strength or Quick Burst Pressure","Safety Factor"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Short Term Str or Quick Burst Pr");
                text1.setText("Safety Factor");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            if (pos == 43) {
                funits = new String[]{"Pressure Class or Pressure Rating","Hydrostatic Design Stress","Dimension Ratio for Pipe Inside Dia"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydrostatic Design Stress");
                text1.setText("Dim Ratio for Pipe Outside Dia");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            if (pos == 42) {
                funits = new String[]{"Pressure Class or Pressure Rating","Hydrostatic Design Stress","Dimension Ratio for Pipe Outside Dia"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydrostatic Design Stress");
                text1.setText("Dim Ratio for Pipe Outside Dia");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            if (pos == 41) {
                funits = new String[]{"Vacuum Load per Linear Length of Pipe","Internal Vacuum Pressure","Inside Pipe Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Internal Vacuum Pressure");
                text1.setText("Inside Pipe Diameter");
                edit_weeks.setHint("lb/ft^2");
                edit_months.setHint("inch");
            }

            if (pos == 40) {
                funits = new String[]{"Soil Load Per Linear Length Of Pipe","Soil Weight Pressure","Pipe Outside Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Soil Weight Pressure");
                text1.setText("Pipe Outside Diameter");
                edit_weeks.setHint("lb/ft^2");
                edit_months.setHint("inch");
            }

            if (pos == 39) {
                funits = new String[]{"Water Buoyancy Factor","Height of Water above Pipe Top","Height of Ground Surface above Pipe Top"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Ht of Water above Pipe Top");
                text1.setText("Ht of Gnd Surf above Pipe Top");
                edit_weeks.setHint("ft");
                edit_months.setHint("ft");
            }

            if (pos == 38) {
                funits = new String[]{"Pressure due to Soil Weight","Soil Unit Weight","Ht Pipe Top to Ground Surface"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Soil Unit Weight");
                text1.setText("Ht Pipe Top to Ground Surface");
                edit_weeks.setHint("lb/ft^3");
                edit_months.setHint("ft");
            }

            if (pos == 37) {
                funits = new String[]{"External Hydrostatic Pressure","Height of Water above Pipe Top","Water Unit Weight"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Water Unit Weight");
                text1.setText("Ht Water above Pipe Top");
                edit_weeks.setHint("m^2");
                edit_months.setHint("m/s");
            }

            if (pos == 33) {
                funits = new String[]{"Mean Depth","Area of Section Flow","Top Water Surface Width"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Area of Section Flow");
                text1.setText("Top Water Surface Width");
                edit_weeks.setHint("m^2");
                edit_months.setHint("m");
            }

            if (pos == 32) {
                funits = new String[]{"Internal Pressure","Working Pressure","Maximum Surge Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Working Pressure");
                text1.setText("Maximum Surge Pressure");
                edit_weeks.setHint("P");
                edit_months.setHint("P");
            }

            if (pos == 30) {
                funits = new String[]{"Total Volume","Voids Volume","Solids Volume"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Voids Volume");
                text1.setText("Solids Volume");
                edit_weeks.setHint("m^3");
                edit_months.setHint("m^3");
            }

            if (pos == 29) {
                funits = new String[]{"Porosity","Voids Volume","Total Volume"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Voids Volume");
                text1.setText("Total Volume");
                edit_weeks.setHint("m^3");
                edit_months.setHint("m^3");
            }

            if (pos == 28) {
                funits = new String[]{"Void Ratio","Voids Volume","Solids Volume"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Voids Volume");
                text1.setText("Solids Volume");
                edit_weeks.setHint("m^3");
                edit_months.setHint("m^3");
            }

            if (pos == 27) {
                funits = new String[]{"Seepage Velocity","Darcy Velocity or Flux","Porosity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Darcy Velocity or Flux");
                text1.setText("Porosity");
                edit_weeks.setHint("m/s");
                edit_months.setHint("");
            }

            if (pos == 26) {
                funits = new String[]{"Darcy Velocity or Flux","Hydraulic Conductivity","Hydraulic Gradient"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydraulic Conductivity");
                text1.setText("Hydraulic Gradient");
                edit_weeks.setHint("m/s");
                edit_months.setHint("");
            }

            if (pos == 22) {
                funits = new String[]{"Chezy Coefficient","Roughness Coefficient","Hydraulic Radius"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Roughness Coefficient");
                text1.setText("Hydraulic Radius");
                edit_weeks.setHint("");
                edit_months.setHint("m");
            }

            if (pos == 20) {
                funits = new String[]{"Required Wall Cross Sectional Area","Thrust in Pipe Wall","Allowable Long Term Compressive Stress"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Thrust in Pipe Wall");
                text1.setText("LT Compressive Stress");
                edit_weeks.setHint("lb/ft");
                edit_months.setHint("lb/in^2");
            }

            if (pos == 0) {
                // Same list as the initial value of the funits field.
                funits = new String[]{"Specific Gravity","Object in Air Weight","Equal Volume in Water Weight"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                // For these items the unit is written into the label text, since no hint is set.
                unit_text.setText("Object in Air Weight(N)");
                text1.setText("Equal Vol of Water Wt(N)");
            }

            if (pos == 15) {
                // Item 15 gets this layout: pump efficiency solved from water horsepower and brake
                // horsepower, both hinted in HP.
                funits = new String[]{"Pump Efficiency","Water Horsepower","Brake Horsepower"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Water Horsepower");
                text1.setText("Brake Horsepower");
                edit_weeks.setHint("HP");
                edit_months.setHint("HP");
            }

            if (pos == 13) {
                funits = new String[]{"Water Horsepower","Flow Rate or Discharge","Total Head"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Flow Rate/Discharge(gpm)");
                text1.setText("Total head(ft)");
            }

            if (pos == 4) {
                funits = new String[]{"Flow Rate","Flow Area","Flow Velocity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Flow Area(m^2)");
                text1.setText("Flow Velocity(m/s)");
            }

            if (pos == 6) {
                funits = new String[]{"Absolute Pressure","Guage Pressure","Atmospheric Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Gauge Pressure(P)");
                text1.setText("Atm Pressure(P)");
            }

            if (pos == 3) {
                funits = new String[]{"Specific Gravity","Object in Air Weight","Submerged in Water Wt Loss"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Object in Air Weight(N)");
                text1.setText("Submg Water Wt Loss(N)");
            }

            if (pos == 5) {
                funits = new String[]{"Pressure","Force","Area"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Force(N)");
                text1.setText("Area(m^2)");
            }

            if (pos == 12) {
                funits = new String[]{"Head Loss","Velocity","Closed Conduits Energy Loss Coefficient"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Velocity(m/s)");
                text1.setText("Closed Conduits E Loss Coef");
            }

            //input options
            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
                // Runs only when both inputs of the three-entry lists, edit_weeks and edit_months,
                // hold text.
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 146) {
            text2.setText("Enter 1 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            if (pos == 16) {
                funits = new String[]{"Fahrenheit", "Celsius"};
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Unit");
                unit_text.setText("Temperature");
            }
            //data entry
            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }
        }
        
        });
        // The listener above is attached before the dialog is built, so every tap in the shown
        // dialog goes through onClick.
        AlertDialog alert = builder.create();
        alert.show();
    }
}
