package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Activity for the fluid formulas. funitOptions relabels the input fields for the formula chosen
 * by pos and the quantity chosen by pos1.
 */
public class fluid extends SherlockActivity {

    /**
     * Label of edit_weeks. edit_weeks is the first input of every formula below.
     */
    private TextView unit_text;
    private EditText edit_days;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
    /**
     * Output field. It is emptied and hidden whenever the dialog choice changes, so no result from
     * an earlier choice is left on screen.
     */
    private EditText results;
    /**
     * Shown in place of results after a choice change.
     */
    private TextView placeholder;

    /**
     * Fourth input, labelled by text4. Only the four-input group below gives it a label or hint.
     */
    private EditText  edit5;

    private TextView  text1;
    private TextView  text3;
    private TextView  text4;


    /**
     * Shows the funits title of the last dialog choice.
     */
    private TextView t16;
    /**
     * Selects which formula the dialog relabels. This method reads it but never changes it. At 0
     * it is the specific gravity formula.
     */
    private int pos = 0;
    /**
     * Index of the quantity left out of the current formula. It is set from the tapped dialog row,
     * and the first formula is what 0 starts on.
     */
    private int pos1 = 0;
    /**
     * Row titles of the choice dialog. Their count bounds what the dialog can store in pos1: 0, 1
     * or 2.
     */
    String[] funits = {"Specific Gravity", "Object in Air Weight", "Equal Volume in Water Weight"};
    //---------------------------------------------------------------
    //Unit choice dialog: relabels the inputs for the selected option
    //---------------------------------------------------------------
    public void funitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        // item is the index of the tapped row in funits, so it is 0, 1 or 2. The -1 means no row
        // appears checked when the dialog opens, whatever pos1 already holds.
        builder.setSingleChoiceItems(this.funits, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // pos1 must be stored before the branches below run, because every label and hint
                // choice reads it.
                pos1 = item;
                // The title comes from funits for every pos, not only for the formula those names
                // describe.
                t16.setText(funits[pos1]);
                // Dismissing the dialog does not end this handler. All field updates below run
                // after it closes.
                dialog.cancel();

                // Old values are cleared before relabeling. A number typed under the old labels is
                // not carried over into a field that now means another quantity. Only values and
                // hints are reset. Labels keep their old text until a branch below overwrites
                // them, so a label a formula does not use keeps what it last showed.
                edit_days.setText("");
                edit_weeks.setText("");
                edit_months.setText("");
                edit_years.setText("");
                edit5.setText("");
                results.setText("");
                // Hints are blanked first, so any hint a branch does not set stays empty. Formulas
                // that put the unit in the label text, such as pos 0, 3 and 13, set no hints at
                // all.
                edit_days.setHint("");
                edit_weeks.setHint("");
                edit_months.setHint("");
                edit_years.setHint("");
                edit5.setHint("");
                // The result belonged to the old choice, so it is hidden and the placeholder takes
                // its place.
                results.setVisibility(View.GONE);
                placeholder.setVisibility(View.VISIBLE);
                // Each pos value belongs to at most one of the four groups that follow, so at most
                // one group runs per tap. The group fixes how many inputs the formula takes: two
                // here, one for pos 7, then three, then four. Values 1, 2, 16, 19 and 35, and any
                // value above 54, are in no group. For those only the reset above happens.
                if (pos == 54
                        || pos == 53
                        || pos == 52
                        || pos == 48
                        || pos == 46
                        || pos == 45
                        || pos == 43
                        || pos == 42
                        || pos == 41
                        || pos == 40
                        || pos == 39
                        || pos == 38
                        || pos == 37
                        || pos == 33
                        || pos == 32
                        || pos == 0 || pos == 3
                        || pos == 4 || pos == 5
                        || pos == 6  || pos == 12
                        || pos == 13
                        || pos == 15
                        || pos == 20
                        || pos == 22
                        || pos == 26
                        || pos == 27
                        || pos == 28
                        || pos == 29
                        || pos == 30
                        ) {
                    // In every two-input formula, pos1 names the quantity left out. Take A and B
                    // as the pos1 == 0 labels and C as the third quantity: pos1 0 asks for A and
                    // B, 1 for B and C, and 2 for A and C. Here A is capture flow, B is total flow
                    // and C is gutter carryover. unit_text labels edit_weeks and text1 labels
                    // edit_months. Each hint carries the unit of the label in the same position.
                    if (pos == 54) {
                        if (pos1 == 0) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Total Flow Rate");
                            edit_weeks.setHint("m^3/s");
                            edit_months.setHint("m^3/s");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Flow Rate");
                            text1.setText("Gutter Carryover");
                            edit_weeks.setHint("m^3/s");
                            edit_months.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Gutter Carryover");
                            edit_weeks.setHint("m^3/s");
                            edit_months.setHint("m^3/s");

                        }
                    }

                    // Same capture and total flow as pos 54 but in ft^3/s. The third quantity here
                    // is capture efficiency, entered in %.
                    if (pos == 53) {
                        if (pos1 == 0) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Total Flow Rate");
                            edit_weeks.setHint("ft^3/s");
                            edit_months.setHint("ft^3/s");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Flow Rate");
                            text1.setText("Gutter Capture Efficiency");
                            edit_weeks.setHint("ft^3/s");
                            edit_months.setHint("%");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Gutter Capture Efficiency");
                            edit_weeks.setHint("ft^3/s");
                            edit_months.setHint("%");

                        }
                    }

                    // The third quantity is the capture flow rate or interception capacity. The
                    // two lengths are in ft and the flow is in ft^3/s.
                    if (pos == 52) {
                        if (pos1 == 0) {
                            unit_text.setText("Grate Perimeter");
                            text1.setText("Flow Depth");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Flow Depth");
                            text1.setText("Capture Flow Rate/Interception Cap");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft^3/s");


                        }
                        if (pos1 == 2) {
                            unit_text.setText("Grate Perimeter");
                            text1.setText("Capture Flow Rate/Interception Cap");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft^3/s");
                        }
                    }

                    // Thrust force, bearing pressure and block area. The block area is asked for
                    // only when pos1 is 1 or 2.
                    if (pos == 48) {
                        if (pos1 == 0) {
                            unit_text.setText("Thrust Force");
                            text1.setText("Allowable Soil Bearing Pressure");
                            edit_weeks.setHint("N");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Allowable Soil Bearing Pressure");
                            text1.setText("Area of Thrust Block");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m^2");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Thrust Force");
                            text1.setText("Area of Thrust Block");
                            edit_weeks.setHint("N");
                            edit_months.setHint("m^2");
                        }
                    }


                    // The dimension ratio has no unit, so its field gets an empty hint while both
                    // strengths take the pressure hint.
                    if (pos == 46) {
                        if (pos1 == 0) {
                            unit_text.setText("Short Term Hoop Strength");
                            text1.setText("Outside Dimension Ratio");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Outside Dimension Ratio");
                            text1.setText("Short Term Str/Quick Burst P");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Short Term Hoop Strength");
                            text1.setText("Short Term Str/Quick Burst P");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }


                    // The safety factor has no unit and gets an empty hint. The other two
                    // quantities share the pressure hint.
                    if (pos == 45) {
                        if (pos1 == 0) {
                            unit_text.setText("Short Term Str or Quick Burst Pr");
                            text1.setText("Safety Factor");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Safety Factor");
                            text1.setText("Short Term Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Short Term Str or Quick Burst Pr");
                            text1.setText("Short Term Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }
                    // Same quantities as pos 42 but with the ratio taken on the inside diameter.
                    // pos 44 uses the same first two and adds surge pressure.
                    if (pos == 43) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Inside Dia");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Dim Ratio for Pipe Inside Dia");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }


                    // Same layout as pos 43, with the ratio on the outside diameter.
                    if (pos == 42) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Outside Dia");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Dim Ratio for Pipe Outside Dia");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }

                    // The diameter is in inches while the pressure is per ft^2, so the result is a
                    // load per foot of pipe.
                    if (pos == 41) {
                        if (pos1 == 0) {
                            unit_text.setText("Internal Vacuum Pressure");
                            text1.setText("Inside Pipe Diameter");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("inch");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Inside Pipe Diameter");
                            text1.setText("Vacuum Load per Lt of Pipe");
                            edit_weeks.setHint("inch");
                            edit_months.setHint("lb/ft");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Internal Vacuum Pressure");
                            text1.setText("Vacuum Load per Lt of Pipe");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("lb/ft");
                        }
                    }

                    // Same layout as pos 41, with soil weight pressure in place of vacuum pressure
                    // and the outside diameter in place of the inside one.
                    if (pos == 40) {
                        if (pos1 == 0) {
                            unit_text.setText("Soil Weight Pressure");
                            text1.setText("Pipe Outside Diameter");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("inch");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pipe Outside Diameter");
                            text1.setText("Soil Load Per Lt Of Pipe");
                            edit_weeks.setHint("inch");
                            edit_months.setHint("lb/ft");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Soil Weight Pressure");
                            text1.setText("Soil Load Per Lt Of Pipe");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("lb/ft");
                        }
                    }

                    // The buoyancy factor has no unit and gets an empty hint. Both heights are in
                    // ft.
                    if (pos == 39) {
                        if (pos1 == 0) {
                            unit_text.setText("Ht of Water above Pipe Top");
                            text1.setText("Ht of Gnd Surf above Pipe Top");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Ht of Gnd Surf above Pipe Top");
                            text1.setText("Water Buoyancy Factor");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Height of Water above Pipe Top");
                            text1.setText("Water Buoyancy Factor");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("");
                        }
                    }

                    // The third quantity is the pressure due to soil weight, which is also the
                    // first input of pos 18.
                    if (pos == 38) {
                        if (pos1 == 0) {
                            unit_text.setText("Soil Unit Weight");
                            text1.setText("Ht Pipe Top to Ground Surface");
                            edit_weeks.setHint("lb/ft^3");
                            edit_months.setHint("ft");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Ht Pipe Top to Ground Surface");
                            text1.setText("Pressure due to Soil Weight");
                            edit_weeks.setHint("lb");
                            edit_months.setHint("lb/ft^3");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Soil Unit Weight");
                            text1.setText("Pressure due to Soil Weight");
                            edit_weeks.setHint("lb/ft^3");
                            edit_months.setHint("lb/ft^2");

                        }
                    }

                    if (pos == 37) {
                        if (pos1 == 0) {
                            unit_text.setText("Water Unit Weight");
                            text1.setText("Ht Water above Pipe Top");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m/s");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Ht Water above Pipe Top");
                            text1.setText("External Hydrostatic Pressure");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Water Unit Weight");
                            text1.setText("External Hydrostatic Pressure");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m^3/s");
                        }
                    }

                    // Flow area, top width and mean depth. Only the area takes m^2. The width and
                    // depth take m.
                    if (pos == 33) {
                        if (pos1 == 0) {
                            unit_text.setText("Area of Section Flow");
                            text1.setText("Top Water Surface Width");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Top Water Surface Width");
                            text1.setText("Mean Depth");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Area of Section Flow");
                            text1.setText("Mean Depth");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m");
                        }
                    }

                    // All three quantities are pressures, so every case uses the same hint for
                    // both fields.
                    if (pos == 32) {
                        if (pos1 == 0) {
                            unit_text.setText("Working Pressure");
                            text1.setText("Maximum Surge Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Maximum Surge Pressure");
                            text1.setText("Internal Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Working Pressure");
                            text1.setText("Internal Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }

                    // pos 28, 29 and 30 use the same voids and solids volumes. The third quantity
                    // is total volume here, porosity in pos 29 and void ratio in pos 28.
                    if (pos == 30) {
                        if (pos1 == 0) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Solids Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Solids Volume");
                            text1.setText("Total Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Total Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");
                        }
                    }
                    // Porosity has no unit, so its field gets an empty hint.
                    if (pos == 29) {
                        if (pos1 == 0) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Total Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Volume");
                            text1.setText("Porosity");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Porosity");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");
                        }
                    }
                    // The void ratio has no unit and gets an empty hint.
                    if (pos == 28) {
                        if (pos1 == 0) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Solids Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Solids Volume");
                            text1.setText("Void Ratio");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Void Ratio");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");
                        }
                    }
                    // The Darcy velocity here is the third quantity of pos 26. Porosity has no
                    // unit.
                    if (pos == 27) {
                        if (pos1 == 0) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Porosity");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Porosity");
                            text1.setText("Seepage Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("m/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Seepage Velocity");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");

                        }
                    }
                    // The hydraulic gradient has no unit. pos 23 takes the same first two
                    // quantities and adds a flow area.
                    if (pos == 26) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Hydraulic Gradient");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Gradient");
                            text1.setText("Darcy Velocity or Flux");
                            edit_weeks.setHint("");
                            edit_months.setHint("m/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Darcy Velocity or Flux");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");
                        }
                    }

                    // The third quantity is the Chezy coefficient, which is also the first input
                    // of pos 21. With pos1 2 neither field has a unit hint.
                    if (pos == 22) {
                        if (pos1 == 0) {
                            unit_text.setText("Roughness Coefficient");
                            text1.setText("Hydraulic Radius");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Radius");
                            text1.setText("Chezy Coefficient");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Roughness Coefficient");
                            text1.setText("Chezy Coefficient");
                            edit_weeks.setHint("");
                            edit_months.setHint("");

                        }
                    }


                    // Thrust is per foot and stress is per square inch. The area field takes the
                    // hint "inch".
                    if (pos == 20) {
                        if (pos1 == 0) {
                            unit_text.setText("Thrust in Pipe Wall");
                            text1.setText("LT Compressive Stress");
                            edit_weeks.setHint("lb/ft");
                            edit_months.setHint("lb/in^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("LT Compressive Stress");
                            text1.setText("Req Wall Cross Sect Area");
                            edit_weeks.setHint("lb/in^2");
                            edit_months.setHint("inch");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Thrust in Pipe Wall");
                            text1.setText("Req Wall Cross Sect Area");
                            edit_weeks.setHint("lb/ft");
                            edit_months.setHint("inch");
                        }
                    }


                    // Water and brake horsepower share the HP hint. Pump efficiency has no unit.
                    if (pos == 15) {
                        if (pos1 == 0) {
                            unit_text.setText("Water Horsepower");
                            text1.setText("Brake Horsepower");
                            edit_weeks.setHint("HP");
                            edit_months.setHint("HP");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Brake Horsepower");
                            text1.setText("Pump Efficiency");
                            edit_weeks.setHint("HP");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Water Horsepower");
                            text1.setText("Pump Efficiency");
                            edit_weeks.setHint("HP");
                            edit_months.setHint("");

                        }
                    }


                    // Units are in the label text, so no hints are set and both fields keep the
                    // empty hint from the reset. pos 14 uses the same quantities and adds pump
                    // efficiency.
                    if (pos == 13) {
                        if (pos1 == 0) {
                            unit_text.setText("Flow Rate/Discharge(gpm)");
                            text1.setText("Total Head(ft)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Head(ft)");
                            text1.setText("Water Horsepower(HP)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Flow Rate/Discharge(gpm)");
                            text1.setText("Water Horsepower(HP)");

                        }
                    }

                    // This is the formula the funits titles fit. Each title names the quantity
                    // left out of the two inputs. For example, pos1 0 asks for both weights and
                    // leaves out Specific Gravity, which is funits[0].
                    if (pos == 0) {
                        if (pos1 == 0) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Equal Vol. of Water Wt(N)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Equal Vol of Water Wt(N)");
                            text1.setText("Specific Gravity");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Specific Gravity");

                        }
                    }

                    // Like pos 0, but with the weight loss in water in place of the equal-volume
                    // water weight. The units sit in the label text.
                    if (pos == 3) {
                        if (pos1 == 0) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Submerged in Water Wt Loss(N)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Submerged in Water Wt Loss(N)");
                            text1.setText("Specific Gravity");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Specific Gravity");

                        }
                    }

                    // Area, velocity and flow rate, with units in the label text. pos1 0 asks for
                    // area and velocity.
                    if (pos == 4) {
                        if (pos1 == 0) {
                            unit_text.setText("Flow Area(m^2)");
                            text1.setText("Flow Velocity(m/s)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Flow Velocity(m/s)");
                            text1.setText("Flow Rate(m^3/s)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Flow Area(m^2)");
                            text1.setText("Flow Rate(m^3/s)");
                        }
                    }

                    // Force, area and pressure, with units in the label text. pos1 0 asks for
                    // force and area.
                    if (pos == 5) {
                        if (pos1 == 0) {
                            unit_text.setText("Force(N)");
                            text1.setText("Area(m^2)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Area(m^2)");
                            text1.setText("Pressure(N/m^2)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Force(N)");
                            text1.setText("Pressure(N/m^2)");
                        }
                    }

                    // All three quantities are pressures with the unit in the label text.
                    if (pos == 6) {
                        if (pos1 == 0) {
                            unit_text.setText("Gauge Pressure(P)");
                            text1.setText("Atm Pressure(P)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Atm Pressure(P)");
                            text1.setText("Absolute Pressure(P)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Gauge Pressure(P)");
                            text1.setText("Atm Pressure(P)");

                        }
                    }

                    // Velocity, loss coefficient and head loss, with units in the label text.
                    if (pos == 12) {
                        if (pos1 == 0) {
                            unit_text.setText("Velocity(m/s)");
                            text1.setText("Closed Conduits E Loss Coef");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Closed Conduits E Loss Coef");
                            text1.setText("Head Loss(m)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Velocity(m/s)");
                            text1.setText("Head Loss(m)");
                        }
                    }


                    // An empty string means nothing is typed. convert() runs only when both inputs
                    // of this group hold text. edit_years and edit5 are not checked, so they may
                    // stay empty for a two-input formula.
                    if (edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        // Any view in the activity's window gives the token
                        // hideSoftInputFromWindow needs, so edit_days serves. With flags 0 the
                        // keyboard is hidden however it was opened.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }
                // One-input formula using only edit_weeks. Only pos1 0 and 1 relabel it. Any other
                // pos1 leaves unit_text with its earlier text, and no hint is set.
                if (pos == 7) {
                    if (pos == 7) {
                        if (pos1 == 0) {
                            unit_text.setText("Bulk Modulus(P)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Compressibility(m^2/N)");
                        }

                    }

                    // edit_weeks is the only input here, so it alone decides whether convert()
                    // runs.
                    if (edit_weeks.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }

                // Three-input formulas add text3 as the label of edit_years. Take A, B, C as the
                // pos1 == 0 labels and D as the fourth quantity: pos1 0 asks for A, B and C; 1
                // leaves out A; 2 leaves out B; 3 leaves out C.
                if (pos == 51
                        || pos == 49
                        || pos == 47
                        || pos == 44
                        || pos == 9
                        || pos == 10
                        ||  pos == 11
                        ||  pos == 14
                        || pos == 17
                        ||  pos == 18
                        ||  pos == 21
                        ||  pos == 23
                        ||  pos == 24
                        || pos == 25
                        ||  pos == 31 ) {

                    // Surge formula in ft units. pos 49 has the same quantities in metres and
                    // gives the surge as a head in m rather than a pressure.
                    if (pos == 51) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Acceleration of Gravity");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("ft/s^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Fluid Velocity Change");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P for Water");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s^2");
                            edit_years.setHint("lb/in^2");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P for Water");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s^2");
                            edit_years.setHint("lb/in^2");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Max Surge P for Water");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("lb/in^2");

                        }

                    }

                    // Metric form of pos 51. The last quantity is a head in m.
                    if (pos == 49) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Acceleration of Gravity");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");
                            edit_years.setHint("m/s^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Fluid Velocity Change");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P Head in Lt of Fluid");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P Head in Lt of Fluid");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Max Surge P Head in Lt of Fluid");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");
                            edit_years.setHint("m");

                        }

                    }

                    // Same labels and hints as pos 17 in every case.
                    if (pos == 47) {
                        if (pos1 == 0) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pipe Outside Diameter");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Wall Thickness");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }

                    }

                    // Extends pos 43 with surge pressure. The ratio keeps its empty hint, and the
                    // other three quantities share the pressure hint.
                    if (pos == 44) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Inside Dia");
                            text3.setText("Surge Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Dim Ratio for Pipe Inside Dia");
                            text1.setText("Surge Pressure");
                            text3.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Surge Pressure");
                            text3.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Inside Dia");
                            text3.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");
                            edit_years.setHint("P");

                        }
                    }

                    // Internal pressure, outside diameter, yield strength and net wall thickness.
                    // Pressures and strength share one hint, and lengths take m.
                    if (pos == 31) {
                        if (pos1 == 0) {
                            unit_text.setText("Internal Pressure");
                            text1.setText("Outside Pipe Diameter");
                            text3.setText("Yield Strength");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Outside Pipe Diameter");
                            text1.setText("Yield Strength");
                            text3.setText("Net Pipe Wall Thickness");
                            edit_weeks.setHint("m");
                            edit_months.setHint("P");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Internal Pressure");
                            text1.setText("Yield Strength");
                            text3.setText("Net Pipe Wall Thickness");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Internal Pressure");
                            text1.setText("Outside Pipe Diameter");
                            text3.setText("Net Pipe Wall Thickness");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                    }

                    // Darcy velocity, gross area, voids area and seepage velocity. The seepage
                    // velocity is also the third quantity of pos 27.
                    if (pos == 25) {
                        if (pos1 == 0) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Flow Gross Cross Sect Area");
                            text3.setText("Voids Eff Cross Sect Area");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Flow Gross Cross Sect Area");
                            text1.setText("Voids Eff Cross Sect Area");
                            text3.setText("Seepage Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Voids Eff Cross Sect Area");
                            text3.setText("Seepage Velocity");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Flow Gross Cross Sect Area");
                            text3.setText("Seepage Velocity");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                    }

                    // Two pressure heads and a column length give the hydraulic gradient. The
                    // gradient is also an input of pos 23 and pos 26.
                    if (pos == 24) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Head at Point 1");
                            text1.setText("Pressure Head at Point 2");
                            text3.setText("Length of Column");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pressure Head at Point 2");
                            text1.setText("Length of Column");
                            text3.setText("Hydraulic Gradient");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Head at Point 1");
                            text1.setText("Length of Column");
                            text3.setText("Hydraulic Gradient");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Head at Point 1");
                            text1.setText("Pressure Head at Point 2");
                            text3.setText("Hydraulic Gradient");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                    }
                    // Extends pos 26 with a flow cross-section area, so the result is a flow rate
                    // in m^3/s.
                    if (pos == 23) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Hydraulic Gradient");
                            text3.setText("Flow Cross Sectional Area");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");
                            edit_years.setHint("m^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Gradient");
                            text1.setText("Flow Cross Sectional Area");
                            text3.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Flow Cross Sectional Area");
                            text3.setText("Flow Rate");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m^3/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Hydraulic Gradient");
                            text3.setText("Flow Rate");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");
                            edit_years.setHint("m^3/s");

                        }
                    }

                    // The Chezy coefficient and slope have no unit and get an empty hint. Radius
                    // takes m and velocity takes m/s.
                    if (pos == 21) {
                        if (pos1 == 0) {
                            unit_text.setText("Chezy Coefficient");
                            text1.setText("Hydraulic Radius");
                            text3.setText("Slope");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Radius");
                            text1.setText("Slope");
                            text3.setText("Flow Velocity");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Chezy Coefficient");
                            text1.setText("Slope");
                            text3.setText("Flow Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("");
                            edit_years.setHint("m/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Chezy Coefficient");
                            text1.setText("Hydraulic Radius");
                            text3.setText("Flow Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("m/s");

                        }
                    }


                    // All four quantities are pressures, so every field gets the same hint in
                    // every case.
                    if (pos == 18) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Due to Soil Weight");
                            text1.setText("Pressure Due to Wheel Load");
                            text3.setText("Internal Vacuum Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pressure Due to Wheel Load");
                            text1.setText("Internal Vacuum Pressure");
                            text3.setText("Pressure on Pipe");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Due to Soil Weight");
                            text1.setText("Internal Vacuum Pressure");
                            text3.setText("Pressure on Pipe");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Due to Soil Weight");
                            text1.setText("Pressure Due to Wheel Load");
                            text3.setText("Pressure on Pipe");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                    }

                    // Same labels and hints as pos 47.
                    if (pos == 17) {
                        if (pos1 == 0) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pipe Outside Diameter");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Wall Thickness");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                    }

                    // Same quantities as pos 13 with pump efficiency added. The units move from
                    // the label text into the hints.
                    if (pos == 14) {
                        if (pos1 == 0) {
                            unit_text.setText("Flow Rate/Discharge");
                            text1.setText("Total Head");
                            text3.setText("Pump Efficiency");
                            edit_weeks.setHint("gpm");
                            edit_months.setHint("ft");
                            edit_years.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Head");
                            text1.setText("Pump Efficiency");
                            text3.setText("Water Horsepower");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("");
                            edit_years.setHint("HP");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Flow Rate/Discharge");
                            text1.setText("Pump Efficiency");
                            text3.setText("Water Horsepower");
                            edit_weeks.setHint("gpm");
                            edit_months.setHint("");
                            edit_years.setHint("HP");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Flow Rate/Discharge");
                            text1.setText("Total Head");
                            text3.setText("Water Horsepower");
                            edit_weeks.setHint("gpm");
                            edit_months.setHint("ft");
                            edit_years.setHint("HP");

                        }
                    }


                    // Units for radius or diameter sit in the label text. Only the discharge, when
                    // asked for, gets a hint, so with pos1 0 all three fields keep the empty hint.
                    if (pos == 10) {
                        if (pos1 == 0) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Pipe Diameter(m)");
                            text3.setText("Hydraulic Grade Line Slope");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pipe Diameter(m)");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Discharge/Fluid Flow Rate");
                            edit_years.setHint("(m^3/s)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Discharge/Fluid Flow Rate");
                            edit_years.setHint("(m^3/s)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Pipe Diameter(m)");
                            text3.setText("Discharge/Fluid Flow Rate");
                            edit_years.setHint("(m^3/s)");

                        }
                    }

                    // Like pos 10 but with hydraulic radius and mean velocity. Units are in the
                    // label text, so no hints are set.
                    if (pos == 9) {
                        if (pos1 == 0) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Radius(m)");
                            text3.setText("Hydraulic Grade Line Slope");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Radius(m)");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Mean Flow Velocity(m/s)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Mean Flow Velocity(m/s)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Radius(m)");
                            text3.setText("Mean Flow Velocity(m/s)");

                        }
                    }

                    // Units are in the label text, in ft, and no hints are set.
                    if (pos == 11) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydraulic Radius(ft)");
                            text1.setText("Energy Grade Line Slope");
                            text3.setText("Roughness Coefficient");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Energy Grade Line Slope");
                            text1.setText("Roughness Coefficient");
                            text3.setText("Flow Velocity(f/s)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydraulic Radius(ft)");
                            text1.setText("Roughness Coefficient");
                            text3.setText("Flow Velocity(f/s)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Hydraulic Radius(ft)");
                            text1.setText("Energy Grade Line Slope");
                            text3.setText("Flow Velocity(f/s)");

                        }
                    }


                    // convert() runs only when all three inputs hold text. edit5 is not checked
                    // for this group.
                    if (edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }



                // Four-input formulas add text4 as the label of edit5. Take A, B, C, D as the pos1
                // == 0 labels and E as the fifth quantity: pos1 0 asks for A, B, C and D, and pos1
                // k from 1 to 4 leaves out the k-th of them.
                if (pos == 50
                        || pos == 8
                        || pos == 34
                        || pos == 36
                        ) {
                    // Like pos 51 with the fluid unit weight added, so the surge pressure is for
                    // any fluid rather than only water.
                    if (pos == 50) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Unit Weight of Fluid");
                            text4.setText("Acceleration of Gravity");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("lb/ft^3");
                            edit5.setHint("ft/s^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Fluid Velocity Change");
                            text1.setText("Unit Weight of Fluid");
                            text3.setText("Acceleration of Gravity");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("lb/ft^3");
                            edit_years.setHint("ft/s^2");
                            edit5.setHint("lb/in^2");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Unit Weight of Fluid");
                            text3.setText("Acceleration of Gravity");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("lb/ft^3");
                            edit_years.setHint("ft/s^2");
                            edit5.setHint("lb/in^2");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Acceleration of Gravity");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("ft/s^2");
                            edit5.setHint("lb/in^2");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Unit Weight of Fluid");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("lb/ft^3");
                            edit5.setHint("lb/in^2");

                        }
                    }
                    // Permeability coefficient, area, head change and length change. Only the
                    // permeability field takes a per-day hint. The flow rate takes m^3/s.
                    if (pos == 36) {
                        if (pos1 == 0) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Cross Sectional Area");
                            text3.setText("Pressure Head Change");
                            text4.setText("Length Change");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Cross Sectional Area");
                            text1.setText("Pressure Head Change");
                            text3.setText("Length Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Pressure Head Change");
                            text3.setText("Length Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Cross Sectional Area");
                            text3.setText("Length Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Cross Sectional Area");
                            text3.setText("Pressure Head Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                    }

                    // The discharge coefficient has no unit and gets an empty hint. The other
                    // fields take area, acceleration, length and flow units.
                    if (pos == 34) {
                        if (pos1 == 0) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Orifice Area");
                            text3.setText("Gravitational Constant");
                            text4.setText("Center Line Head(m)");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m/s^2");
                            edit5.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Orifice Area");
                            text1.setText("Gravitational Constant");
                            text3.setText("Center Line Head");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Gravitational Constant");
                            text3.setText("Center Line Head");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Orifice Area");
                            text3.setText("Center Line Head");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Orifice Area");
                            text3.setText("Gravitational Constant");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m/s^2");
                            edit5.setHint("m^3/s");

                        }
                    }

                    // Units are in the label text, so no hints are set. The fifth quantity is the
                    // fluid density.
                    if (pos == 8) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Pressure Top of Column(P)");
                            text3.setText("Acceleration of Gravity(m/s^2)");
                            text4.setText("Ht of Depth Liquid Column(m)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pressure Top of Column(P)");
                            text1.setText("Acceleration of Gravity(m/s^2)");
                            text3.setText("Ht of Depth Liquid Column(m)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Acceleration of Gravity(m/s^2)");
                            text3.setText("Ht of Depth Liquid Column(m)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Pressure Top of Column(P)");
                            text3.setText("Ht of Depth Liquid Column(m)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Pressure Top of Column(P)");
                            text3.setText("Acceleration of Gravity(m/s^2)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                    }

                    // convert() runs only when all four inputs hold text.
                    if (edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }
            }
        });

        // The dialog is created from the builder only after its items and listener are set.
        AlertDialog alert = builder.create();
        alert.show();


    }

}
