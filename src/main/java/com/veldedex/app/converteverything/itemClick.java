/*
 * Maps the text of a clicked list entry to a dotted name string, or to null when the text matches
 * none of the known labels. The single method first takes a segment from the runtime class's
 * package, then tests the label against each literal label in turn and writes the matching name
 * into one local variable. Each name has the form "com.veldedex.app." + that segment + "." + a
 * suffix chosen per label. The class declares no fields, so calls share no state and need no setup
 * or call order. Each call rebuilds its result from its argument and the class's package alone.
 */
package com.veldedex.app.converteverything;

/**
 * itemClick has only the default constructor and no fields, so every instance of the same runtime
 * class returns the same results. A caller can create one per click or keep one around. Through
 * getClass(), getName depends on the runtime class, not on any instance data.
 */
public class itemClick {

    /**
     * Turns the label of a clicked list entry into a dotted name: the fixed
     * "com.veldedex.app." prefix, then app_name, then a per-label suffix. listItemClicked
     * must not be null, because equals() is called on it and would throw NullPointerException.
     * Matching is exact and case-sensitive. Spaces, hyphens, apostrophes and parentheses must all
     * agree, so "large numbers" or "Large Numbers " matches nothing. There is no early return, so
     * every call runs every comparison below, even after a hit.
     */
    public String getName(String listItemClicked) {
        // This stays null unless a branch below matches, and that null is what getName returns for
        // an unknown label. An empty string, a label with stray whitespace, or a label spelled in
        // any way other than the literals below all come back as null. A caller must check the
        // result before using it as a name.
        String intent_name = null;

        //get application name
        String app_name_temp[] = getClass().getPackage().getName().split("\\.");
        // Index 3 is the fourth dot-separated segment. For
        // com.veldedex.app.converteverything the parts are "com", "veldedex", "app",
        // "converteverything", so app_name is "converteverything". A package with fewer than four
        // segments throws ArrayIndexOutOfBoundsException here. In a deeper package, only the
        // fourth segment is used and the rest is dropped. getClass() returns the runtime class, so
        // a subclass declared in another package would supply its own package's segment.
        String app_name = app_name_temp[3];

        // Each label is tested in its own if, not an else-if chain. If a label appeared in two
        // blocks, the later block's value would therefore replace the earlier one. Matching is
        // whole-string, so "Large Numbers" is unaffected by other labels that share words with it.
        if (listItemClicked.equals("Large Numbers")) {
            // Only app_name comes from the package; the "com.veldedex.app." prefix is
            // fixed. Moving this class to a package such as a.b.c.d therefore yields
            // "com.veldedex.app.d.large_numbers", not "a.b.c.d.large_numbers". In the
            // current package, "Large Numbers" gives
            // "com.veldedex.app.converteverything.large_numbers".
            intent_name = "com.veldedex.app." + app_name + ".large_numbers";
        }
        // Suffixes are not derived from the labels and often differ from them. For example, "Oven
        // Temperature" maps to ".oven", while "Temperature" further down maps to ".temp". When
        // adding or renaming an entry, copy the suffix exactly as the receiving side expects it
        // rather than building it from the label text.
        if (listItemClicked.equals("Oven Temperature")) {
            intent_name = "com.veldedex.app." + app_name + ".oven";
        }
        // Labels that contain "and" are matched literally, spaces included. "Brix and Baume" gives
        // "com.veldedex.app.converteverything.brix", but "Brix & Baume" or "Brix and baume" gives
        // null.
        if (listItemClicked.equals("Brix and Baume")) {
            intent_name = "com.veldedex.app." + app_name + ".brix";
        }
        if (listItemClicked.equals("Colors")) {
            intent_name = "com.veldedex.app." + app_name + ".colors";
        }
        if (listItemClicked.equals("Sheet Metal Gauge")) {
            intent_name = "com.veldedex.app." + app_name + ".sheet_metal";
        }
        if (listItemClicked.equals("Wire Gauge")) {
            intent_name = "com.veldedex.app." + app_name + ".wire_gauge";
        }
        // The suffix keeps only part of the label: "Alphanumeric Phone Number" yields ".alpha".
        // Nothing in the label text would let a reader reconstruct this suffix.
        if (listItemClicked.equals("Alphanumeric Phone Number")) {
            intent_name = "com.veldedex.app." + app_name + ".alpha";
        }
        // Clothing labels use " - ", an ASCII hyphen with one space on each side. "Clothing -Ring
        // Size", or an en dash in place of the hyphen, would not match. This entry gives
        // ".ring_size" with no "clothing_" part, although some clothing entries further down have
        // one.
        if (listItemClicked.equals("Clothing - Ring Size")) {
            intent_name = "com.veldedex.app." + app_name + ".ring_size";
        }
        // The apostrophe in "Men's" is the plain ASCII character. A label with a typographic
        // apostrophe looks the same on screen but fails equals() and yields null.
        if (listItemClicked.equals("Clothing - Men's Pants")) {
            intent_name = "com.veldedex.app." + app_name + ".mens_pants";
        }
        if (listItemClicked.equals("Clothing - Men's Hats")) {
            intent_name = "com.veldedex.app." + app_name + ".mens_hats";
        }
        if (listItemClicked.equals("Clothing - Men's Underwear")) {
            intent_name = "com.veldedex.app." + app_name + ".mens_underwear";
        }
        if (listItemClicked.equals("Clothing - Men's Socks")) {
            intent_name = "com.veldedex.app." + app_name + ".mens_socks";
        }
        if (listItemClicked.equals("Clothing - Men's Dress Shirts")) {
            intent_name = "com.veldedex.app." + app_name + ".mens_dress_shirts";
        }
        // "T-shirts" has a hyphen with no spaces and a lower-case s, and the suffix drops the
        // hyphen. So "Clothing - Men's T-shirts" gives ".mens_tshirts", and "Clothing - Men's
        // T-Shirts" matches nothing.
        if (listItemClicked.equals("Clothing - Men's T-shirts")) {
            intent_name = "com.veldedex.app." + app_name + ".mens_tshirts";
        }
        // Only part of this label reaches the suffix: "Suits and Coats" becomes ".mens_coats", and
        // "suits" does not appear in the name.
        if (listItemClicked.equals("Clothing - Men's Suits and Coats")) {
            intent_name = "com.veldedex.app." + app_name + ".mens_coats";
        }
        // The suffix ".clothing_clothing" contains "clothing" twice. Like every other suffix it
        // must be kept character for character, or the produced name changes.
        if (listItemClicked.equals("Clothing - Women's Clothing Size")) {
            intent_name = "com.veldedex.app." + app_name + ".clothing_clothing";
        }
        // The two shoe entries use a "clothing_" prefix, giving ".clothing_womens_shoes" and
        // ".clothing_mens_shoes". The men's pants, hats and shirts entries above use ".mens_..."
        // with no such prefix. Match this pattern per entry rather than assuming one rule.
        if (listItemClicked.equals("Clothing - Women's Shoes")) {
            intent_name = "com.veldedex.app." + app_name + ".clothing_womens_shoes";
        }
        if (listItemClicked.equals("Clothing - Men's Shoes")) {
            intent_name = "com.veldedex.app." + app_name + ".clothing_mens_shoes";
        }
        // "Text" matches only that exact four-letter string. "Text " with a trailing space, or
        // "text", falls through every block and returns null.
        if (listItemClicked.equals("Text")) {
            intent_name = "com.veldedex.app." + app_name + ".text";
        }
        if (listItemClicked.equals("Metric Unit")) {
            intent_name = "com.veldedex.app." + app_name + ".metric_unit";
        }
        if (listItemClicked.equals("Electric Potential")) {
            intent_name = "com.veldedex.app." + app_name + ".electric_potential";
        }
        if (listItemClicked.equals("Moment of Force")) {
            intent_name = "com.veldedex.app." + app_name + ".moment_of_force";
        }
        if (listItemClicked.equals("Frequency")) {
            intent_name = "com.veldedex.app." + app_name + ".frequency";
        }
        if (listItemClicked.equals("Power")) {
            intent_name = "com.veldedex.app." + app_name + ".power";
        }
        if (listItemClicked.equals("Pressure")) {
            intent_name = "com.veldedex.app." + app_name + ".pressure";
        }
        // "Moment of Inertia" gives ".inertia", while "Moment of Force" above gives
        // ".moment_of_force". Labels that share a prefix can have unrelated suffixes.
        if (listItemClicked.equals("Moment of Inertia")) {
            intent_name = "com.veldedex.app." + app_name + ".inertia";
        }
        // "Mass Flux Density" gives ".mass_density". That is a different name from the ".density"
        // produced for the plain "Density" label further down.
        if (listItemClicked.equals("Mass Flux Density")) {
            intent_name = "com.veldedex.app." + app_name + ".mass_density";
        }
        // "Magnetic Flux Density" and "Magnetic Flux" never both match, because equals() compares
        // whole strings. "Magnetic Flux" gives ".magnetic_flux" no matter which of the two blocks
        // comes first.
        if (listItemClicked.equals("Magnetic Flux Density")) {
            intent_name = "com.veldedex.app." + app_name + ".magnetic_density";
        }
        if (listItemClicked.equals("Magnetic Flux")) {
            intent_name = "com.veldedex.app." + app_name + ".magnetic_flux";
        }
        if (listItemClicked.equals("Luminance")) {
            intent_name = "com.veldedex.app." + app_name + ".luminance";
        }
        // "Linear Current Density" gives ".linear_current", but "Linear Charge Density" just below
        // gives only ".linear". "Linear Mass Density" further down gives ".linear_mass".
        if (listItemClicked.equals("Linear Current Density")) {
            intent_name = "com.veldedex.app." + app_name + ".linear_current";
        }
        if (listItemClicked.equals("Linear Charge Density")) {
            intent_name = "com.veldedex.app." + app_name + ".linear";
        }
        if (listItemClicked.equals("Inductance")) {
            intent_name = "com.veldedex.app." + app_name + ".inductance";
        }
        if (listItemClicked.equals("Heat Transfer Coefficient")) {
            intent_name = "com.veldedex.app." + app_name + ".heat_transfer";
        }
        if (listItemClicked.equals("Heat Flux Density")) {
            intent_name = "com.veldedex.app." + app_name + ".heat_flux";
        }
        // "Flow" is tested after "Flow - Molar" and "Flow - Mass", but the order of these three
        // blocks does not matter. Because matching is whole-string, "Flow - Mass" always gives
        // ".flow_mass" and never ".flow".
        if (listItemClicked.equals("Flow - Molar")) {
            intent_name = "com.veldedex.app." + app_name + ".flow_molar";
        }
        if (listItemClicked.equals("Flow - Mass")) {
            intent_name = "com.veldedex.app." + app_name + ".flow_mass";
        }
        if (listItemClicked.equals("Flow")) {
            intent_name = "com.veldedex.app." + app_name + ".flow";
        }
        // The two absorbed-dose entries are easy to mix up. "Radiation - Absorbed Dose" gives
        // ".radiation_adose", and "Radiation - Absorbed Dose Rate", the longer label, gives
        // ".radiation_absorb".
        if (listItemClicked.equals("Radiation - Absorbed Dose")) {
            intent_name = "com.veldedex.app." + app_name + ".radiation_adose";
        }
        if (listItemClicked.equals("Radiation - Absorbed Dose Rate")) {
            intent_name = "com.veldedex.app." + app_name + ".radiation_absorb";
        }
        if (listItemClicked.equals("Radiation - Dose Equivalent")) {
            intent_name = "com.veldedex.app." + app_name + ".radiation_dose";
        }
        if (listItemClicked.equals("Radiation - Radioactivity")) {
            intent_name = "com.veldedex.app." + app_name + ".radiation_radioactivity";
        }
        // Only the bare word "Time" gives ".time". "Time - Lead Time", "Time Zones", "Time
        // Calculator" and the other labels that start with "Time" each have their own block
        // further down.
        if (listItemClicked.equals("Time")) {
            intent_name = "com.veldedex.app." + app_name + ".time";
        }
        if (listItemClicked.equals("Radiation - Exposure")) {
            intent_name = "com.veldedex.app." + app_name + ".radiation_exposure";
        }
        if (listItemClicked.equals("Velocity")) {
            intent_name = "com.veldedex.app." + app_name + ".velocity";
        }
        // "Velocity - Angular" gives ".speed_angle" rather than anything built from "velocity".
        // The plain "Velocity" label above gives ".velocity", and "Speed" further down gives
        // ".speed".
        if (listItemClicked.equals("Velocity - Angular")) {
            intent_name = "com.veldedex.app." + app_name + ".speed_angle";
        }
        if (listItemClicked.equals("Volume - Lumber")) {
            intent_name = "com.veldedex.app." + app_name + ".volume_lumber";
        }
        if (listItemClicked.equals("Volume - Dry")) {
            intent_name = "com.veldedex.app." + app_name + ".volume_dry";
        }
        if (listItemClicked.equals("Entropy")) {
            intent_name = "com.veldedex.app." + app_name + ".entropy";
        }
        if (listItemClicked.equals("Energy")) {
            intent_name = "com.veldedex.app." + app_name + ".energy";
        }
        if (listItemClicked.equals("Electric Field")) {
            intent_name = "com.veldedex.app." + app_name + ".electric_field";
        }
        if (listItemClicked.equals("Density")) {
            intent_name = "com.veldedex.app." + app_name + ".density";
        }
        if (listItemClicked.equals("Data Transfer")) {
            intent_name = "com.veldedex.app." + app_name + ".data_transfer";
        }
        if (listItemClicked.equals("Current")) {
            intent_name = "com.veldedex.app." + app_name + ".current";
        }
        if (listItemClicked.equals("Conductance")) {
            intent_name = "com.veldedex.app." + app_name + ".conductance";
        }
        if (listItemClicked.equals("Charge")) {
            intent_name = "com.veldedex.app." + app_name + ".charge";
        }
        if (listItemClicked.equals("Data Storage")) {
            intent_name = "com.veldedex.app." + app_name + ".data_storage";
        }
        // "Acceleration - Angular" gives the plain ".acceleration". The linear variant just below
        // gives ".accel_linear", so the unqualified suffix belongs to the angular entry.
        if (listItemClicked.equals("Acceleration - Angular")) {
            intent_name = "com.veldedex.app." + app_name + ".acceleration";
        }
        if (listItemClicked.equals("Acceleration - Linear")) {
            intent_name = "com.veldedex.app." + app_name + ".accel_linear";
        }
        // This suffix keeps a capital C: ".Capacitance". Nothing here lower-cases the name, so the
        // case must match what the receiving side expects. ".Typography", ".Magnetomotive" and
        // ".Richter_magnitude_scale" below also start with a capital.
        if (listItemClicked.equals("Capacitance")) {
            intent_name = "com.veldedex.app." + app_name + ".Capacitance";
        }
        if (listItemClicked.equals("Force")) {
            intent_name = "com.veldedex.app." + app_name + ".force";
        }
        if (listItemClicked.equals("Concentration - Liquid Solution")) {
            intent_name = "com.veldedex.app." + app_name + ".conc";
        }
        // "Concentration - Molar" gives ".molar". "Molecular Weight Calculator" further down gives
        // ".molar_mass", so the two suffixes overlap in text but belong to different labels.
        if (listItemClicked.equals("Concentration - Molar")) {
            intent_name = "com.veldedex.app." + app_name + ".molar";
        }
        if (listItemClicked.equals("Viscosity - Dynamic")) {
            intent_name = "com.veldedex.app." + app_name + ".visc";
        }
        if (listItemClicked.equals("Viscosity - Kinematic")) {
            intent_name = "com.veldedex.app." + app_name + ".visc_kinematic";
        }
        // The bare "Volume" label gives ".volume". "Volume - Lumber", "Volume - Dry", "Volume -
        // Objects" and "Volume Charge Density" are separate whole-string labels with their own
        // suffixes.
        if (listItemClicked.equals("Volume")) {
            intent_name = "com.veldedex.app." + app_name + ".volume";
        }
        if (listItemClicked.equals("Angles")) {
            intent_name = "com.veldedex.app." + app_name + ".angles";
        }
        // These two are easy to swap. "Specific Heat Capacity" gives ".heat_capacity", and the
        // shorter "Heat Capacity" gives ".heat".
        if (listItemClicked.equals("Specific Heat Capacity")) {
            intent_name = "com.veldedex.app." + app_name + ".heat_capacity";
        }
        if (listItemClicked.equals("Heat Capacity")) {
            intent_name = "com.veldedex.app." + app_name + ".heat";
        }
        if (listItemClicked.equals("Illumination")) {
            intent_name = "com.veldedex.app." + app_name + ".illumination";
        }
        if (listItemClicked.equals("Illumination - Luminous Intensity")) {
            intent_name = "com.veldedex.app." + app_name + ".illumination_intensity";
        }
        if (listItemClicked.equals("Digital Image Resolution")) {
            intent_name = "com.veldedex.app." + app_name + ".digital_image";
        }
        if (listItemClicked.equals("Temperature")) {
            intent_name = "com.veldedex.app." + app_name + ".temp";
        }
        if (listItemClicked.equals("Torque")) {
            intent_name = "com.veldedex.app." + app_name + ".torque";
        }
        // The label contains a slash with no spaces around it: "Length/Distance". "Length /
        // Distance" would not match. The suffix keeps only ".length".
        if (listItemClicked.equals("Length/Distance")) {
            intent_name = "com.veldedex.app." + app_name + ".length";
        }
        // Some suffixes are camelCase, such as ".planetaryWeight" and ".planetaryAge" here and
        // ".volumeCharge", ".thermalCon" and ".surfaceTension" below. Others use underscores. Each
        // must be kept as written.
        if (listItemClicked.equals("Planetary Weight")) {
            intent_name = "com.veldedex.app." + app_name + ".planetaryWeight";
        }
        if (listItemClicked.equals("Planetary Age")) {
            intent_name = "com.veldedex.app." + app_name + ".planetaryAge";
        }
        if (listItemClicked.equals("Roman Numerals")) {
            intent_name = "com.veldedex.app." + app_name + ".roman";
        }
        // "Currency" gives ".currency_converter", one of the cases where the suffix is longer than
        // the label.
        if (listItemClicked.equals("Currency")) {
            intent_name = "com.veldedex.app." + app_name + ".currency_converter";
        }
        if (listItemClicked.equals("Astronomical")) {
            intent_name = "com.veldedex.app." + app_name + ".astronomical";
        }
        if (listItemClicked.equals("Sound")) {
            intent_name = "com.veldedex.app." + app_name + ".sound";
        }
        if (listItemClicked.equals("Volume Charge Density")) {
            intent_name = "com.veldedex.app." + app_name + ".volumeCharge";
        }
        if (listItemClicked.equals("Typography")) {
            intent_name = "com.veldedex.app." + app_name + ".Typography";
        }
        if (listItemClicked.equals("Temperature Interval")) {
            intent_name = "com.veldedex.app." + app_name + ".temp_interval";
        }
        if (listItemClicked.equals("Latent Heat")) {
            intent_name = "com.veldedex.app." + app_name + ".latent_heat";
        }
        if (listItemClicked.equals("HVAC Efficiency")) {
            intent_name = "com.veldedex.app." + app_name + ".hvac";
        }
        if (listItemClicked.equals("Chemical - Henry's Law")) {
            intent_name = "com.veldedex.app." + app_name + ".chemical";
        }
        if (listItemClicked.equals("Calorific Value")) {
            intent_name = "com.veldedex.app." + app_name + ".calorific";
        }
        if (listItemClicked.equals("Specific Volume")) {
            intent_name = "com.veldedex.app." + app_name + ".specific_volume";
        }
        if (listItemClicked.equals("Resistivity")) {
            intent_name = "com.veldedex.app." + app_name + ".resistivity";
        }
        if (listItemClicked.equals("Resistance")) {
            intent_name = "com.veldedex.app." + app_name + ".resistance";
        }
        if (listItemClicked.equals("Thermal Expansion")) {
            intent_name = "com.veldedex.app." + app_name + ".thermal_expansion";
        }
        if (listItemClicked.equals("Magnetomotive Force")) {
            intent_name = "com.veldedex.app." + app_name + ".Magnetomotive";
        }
        if (listItemClicked.equals("Permeability")) {
            intent_name = "com.veldedex.app." + app_name + ".perm";
        }
        if (listItemClicked.equals("Surface Charge Density")) {
            intent_name = "com.veldedex.app." + app_name + ".surface_charge";
        }
        if (listItemClicked.equals("Surface Current Density")) {
            intent_name = "com.veldedex.app." + app_name + ".surface_current";
        }
        if (listItemClicked.equals("Conductivity")) {
            intent_name = "com.veldedex.app." + app_name + ".conductivity";
        }
        // As with "Length/Distance", the slash in "Mass/Weight" is part of the literal. The suffix
        // is just ".mass".
        if (listItemClicked.equals("Mass/Weight")) {
            intent_name = "com.veldedex.app." + app_name + ".mass";
        }
        if (listItemClicked.equals("Magnetic Field Strength")) {
            intent_name = "com.veldedex.app." + app_name + ".magnetic_field";
        }
        // "Thermal Resistivity" gives ".thermalResistivity", but "Thermal Conductivity" just below
        // is shortened to ".thermalCon". "Thermal Expansion" above uses the underscore form
        // ".thermal_expansion".
        if (listItemClicked.equals("Thermal Resistivity")) {
            intent_name = "com.veldedex.app." + app_name + ".thermalResistivity";
        }
        if (listItemClicked.equals("Thermal Conductivity")) {
            intent_name = "com.veldedex.app." + app_name + ".thermalCon";
        }
        if (listItemClicked.equals("Surface Tension")) {
            intent_name = "com.veldedex.app." + app_name + ".surfaceTension";
        }
        if (listItemClicked.equals("Area")) {
            intent_name = "com.veldedex.app." + app_name + ".area";
        }
        if (listItemClicked.equals("Area of Room")) {
            intent_name = "com.veldedex.app." + app_name + ".area_of_room";
        }
        if (listItemClicked.equals("Blood Sugar")) {
            intent_name = "com.veldedex.app." + app_name + ".blood_sugar";
        }
        if (listItemClicked.equals("Cooking - Butter")) {
            intent_name = "com.veldedex.app." + app_name + ".cooking_butter";
        }
        // "Unix" gives ".time_unix", so the suffix carries a "time_" prefix that the label does
        // not.
        if (listItemClicked.equals("Unix")) {
            intent_name = "com.veldedex.app." + app_name + ".time_unix";
        }
        if (listItemClicked.equals("Fuel Consumption")) {
            intent_name = "com.veldedex.app." + app_name + ".fuel";
        }
        if (listItemClicked.equals("Frequency Wavelength")) {
            intent_name = "com.veldedex.app." + app_name + ".frequency_wavelength";
        }
        // The time tools do not share one suffix pattern. These three use "time_", as in
        // ".time_lead_time", but "Time - Old Enough" and "Time - Date Difference" below give
        // ".old_enough" and ".date_difference".
        if (listItemClicked.equals("Time - Lead Time")) {
            intent_name = "com.veldedex.app." + app_name + ".time_lead_time";
        }
        if (listItemClicked.equals("Time - Remove Time")) {
            intent_name = "com.veldedex.app." + app_name + ".time_remove";
        }
        if (listItemClicked.equals("Time - Days Until")) {
            intent_name = "com.veldedex.app." + app_name + ".time_days_until";
        }
        if (listItemClicked.equals("Wind Chill")) {
            intent_name = "com.veldedex.app." + app_name + ".wind_chill";
        }
        if (listItemClicked.equals("Volume - Objects")) {
            intent_name = "com.veldedex.app." + app_name + ".volume_objects";
        }
        if (listItemClicked.equals("Clothing - Women's Bra Band Size")) {
            intent_name = "com.veldedex.app." + app_name + ".clothing_bra_band";
        }
        if (listItemClicked.equals("Clothing - Women's Bra Cup Size")) {
            intent_name = "com.veldedex.app." + app_name + ".clothing_bra_cup";
        }
        // Parentheses, digits and the unspaced hyphen inside "(7-12yrs)" are all part of the
        // literal. Changing the range text shown to users changes the label, and the entry then
        // returns null.
        if (listItemClicked.equals("Clothing - Children's Shoes (7-12yrs)")) {
            intent_name = "com.veldedex.app." + app_name + ".kid_shoes";
        }
        if (listItemClicked.equals("Clothing - Children's Shoes (4-7yrs)")) {
            intent_name = "com.veldedex.app." + app_name + ".little_kid_shoes";
        }
        if (listItemClicked.equals("Clothing - Toddler Shoes (9mo-4yrs)")) {
            intent_name = "com.veldedex.app." + app_name + ".toddler_shoes";
        }
        // The infant entry gives ".infant_shoes" from a label ending "(0-9mo)". The toddler entry
        // above ends "(9mo-4yrs)", and every character, including the letters after the digits,
        // must match.
        if (listItemClicked.equals("Clothing - Infant Shoes (0-9mo)")) {
            intent_name = "com.veldedex.app." + app_name + ".infant_shoes";
        }
        if (listItemClicked.equals("Area - Shapes")) {
            intent_name = "com.veldedex.app." + app_name + ".area_shapes";
        }
        if (listItemClicked.equals("Perimeter - Shapes")) {
            intent_name = "com.veldedex.app." + app_name + ".perimeter";
        }
        if (listItemClicked.equals("Surface Area")) {
            intent_name = "com.veldedex.app." + app_name + ".surface_area";
        }
        if (listItemClicked.equals("Time - Old Enough")) {
            intent_name = "com.veldedex.app." + app_name + ".old_enough";
        }
        // "Time - Date Difference" gives ".date_difference", while "Time - Julian Date" just below
        // keeps the prefix as ".time_julian".
        if (listItemClicked.equals("Time - Date Difference")) {
            intent_name = "com.veldedex.app." + app_name + ".date_difference";
        }
        if (listItemClicked.equals("Time - Julian Date")) {
            intent_name = "com.veldedex.app." + app_name + ".time_julian";
        }
        if (listItemClicked.equals("Fractions")) {
            intent_name = "com.veldedex.app." + app_name + ".fractions";
        }
        if (listItemClicked.equals("Fuel Cost")) {
            intent_name = "com.veldedex.app." + app_name + ".fuel_cost";
        }
        if (listItemClicked.equals("Percentage")) {
            intent_name = "com.veldedex.app." + app_name + ".percentage";
        }
        if (listItemClicked.equals("Tip Calculator")) {
            intent_name = "com.veldedex.app." + app_name + ".tip_calculator";
        }
        if (listItemClicked.equals("Standard Deviation")) {
            intent_name = "com.veldedex.app." + app_name + ".deviation";
        }
        if (listItemClicked.equals("Number Sequences")) {
            intent_name = "com.veldedex.app." + app_name + ".number_sequences";
        }
        if (listItemClicked.equals("Random Number Generator")) {
            intent_name = "com.veldedex.app." + app_name + ".random";
        }
        if (listItemClicked.equals("Atmosphere")) {
            intent_name = "com.veldedex.app." + app_name + ".atmosphere";
        }
        if (listItemClicked.equals("Depth Of Field")) {
            intent_name = "com.veldedex.app." + app_name + ".depth_of_field";
        }
        if (listItemClicked.equals("Statistics")) {
            intent_name = "com.veldedex.app." + app_name + ".statistics";
        }
        if (listItemClicked.equals("Electrical Engineering")) {
            intent_name = "com.veldedex.app." + app_name + ".electrical";
        }
        if (listItemClicked.equals("Thermodynamics")) {
            intent_name = "com.veldedex.app." + app_name + ".thermo";
        }
        if (listItemClicked.equals("Chemistry")) {
            intent_name = "com.veldedex.app." + app_name + ".chemistry";
        }
        if (listItemClicked.equals("Download Time")) {
            intent_name = "com.veldedex.app." + app_name + ".download_time";
        }
        if (listItemClicked.equals("Pixels and Aspect Ratio")) {
            intent_name = "com.veldedex.app." + app_name + ".pixels";
        }
        if (listItemClicked.equals("Number Properties")) {
            intent_name = "com.veldedex.app." + app_name + ".number_properties";
        }
        if (listItemClicked.equals("Finance")) {
            intent_name = "com.veldedex.app." + app_name + ".finance";
        }
        if (listItemClicked.equals("Automotive")) {
            intent_name = "com.veldedex.app." + app_name + ".automotive";
        }
        if (listItemClicked.equals("Civil Engineering")) {
            intent_name = "com.veldedex.app." + app_name + ".civil";
        }
        if (listItemClicked.equals("Mechanical Engineering")) {
            intent_name = "com.veldedex.app." + app_name + ".mech";
        }
        if (listItemClicked.equals("Fluid Mechanics")) {
            intent_name = "com.veldedex.app." + app_name + ".fluid";
        }
        // "Viscosity - Oil and Water" gives ".visc_oil". It is separate from "Viscosity - Dynamic"
        // (".visc") and "Viscosity - Kinematic" (".visc_kinematic") above.
        if (listItemClicked.equals("Viscosity - Oil and Water")) {
            intent_name = "com.veldedex.app." + app_name + ".visc_oil";
        }
        if (listItemClicked.equals("Enthalpy - Mass")) {
            intent_name = "com.veldedex.app." + app_name + ".enthalpy_mass";
        }
        if (listItemClicked.equals("Enthalpy - Molar")) {
            intent_name = "com.veldedex.app." + app_name + ".enthalpy_molar";
        }
        if (listItemClicked.equals("Enthalpy - Volume")) {
            intent_name = "com.veldedex.app." + app_name + ".enthalpy_vol";
        }
        if (listItemClicked.equals("Alcohol")) {
            intent_name = "com.veldedex.app." + app_name + ".alcohol";
        }
        if (listItemClicked.equals("Bitcoin")) {
            intent_name = "com.veldedex.app." + app_name + ".bitcoin";
        }
        if (listItemClicked.equals("Words")) {
            intent_name = "com.veldedex.app." + app_name + ".words";
        }
        if (listItemClicked.equals("Cooking - Substitutions")) {
            intent_name = "com.veldedex.app." + app_name + ".cooking_subs";
        }
        if (listItemClicked.equals("Odds")) {
            intent_name = "com.veldedex.app." + app_name + ".odds";
        }
        if (listItemClicked.equals("Health and Fitness")) {
            intent_name = "com.veldedex.app." + app_name + ".health";
        }
        if (listItemClicked.equals("Periodic Table of Elements")) {
            intent_name = "com.veldedex.app." + app_name + ".periodic";
        }
        if (listItemClicked.equals("Number Bases")) {
            intent_name = "com.veldedex.app." + app_name + ".number_bases";
        }
        if (listItemClicked.equals("Braille")) {
            intent_name = "com.veldedex.app." + app_name + ".braille";
        }
        // This is another label with an ASCII apostrophe. "Ohm's Law" gives ".ohms_law", and the
        // apostrophe is dropped from the suffix.
        if (listItemClicked.equals("Ohm's Law")) {
            intent_name = "com.veldedex.app." + app_name + ".ohms_law";
        }
        if (listItemClicked.equals("Speed")) {
            intent_name = "com.veldedex.app." + app_name + ".speed";
        }
        if (listItemClicked.equals("Paper Size")) {
            intent_name = "com.veldedex.app." + app_name + ".paper_size";
        }
        if (listItemClicked.equals("Paper Weight")) {
            intent_name = "com.veldedex.app." + app_name + ".paper_weight";
        }
        if (listItemClicked.equals("Time Zones")) {
            intent_name = "com.veldedex.app." + app_name + ".timezones";
        }
        if (listItemClicked.equals("File Formats")) {
            intent_name = "com.veldedex.app." + app_name + ".file_formats";
        }
        if (listItemClicked.equals("Astrology and Zodiac")) {
            intent_name = "com.veldedex.app." + app_name + ".zodiac";
        }
        if (listItemClicked.equals("Watts and dBm")) {
            intent_name = "com.veldedex.app." + app_name + ".watts";
        }
        if (listItemClicked.equals("Resistor Color Code")) {
            intent_name = "com.veldedex.app." + app_name + ".resistor";
        }
        if (listItemClicked.equals("Cooking - Common")) {
            intent_name = "com.veldedex.app." + app_name + ".cooking_common";
        }
        if (listItemClicked.equals("Frequency and Period")) {
            intent_name = "com.veldedex.app." + app_name + ".frequency_period";
        }
        if (listItemClicked.equals("Weight to Volume")) {
            intent_name = "com.veldedex.app." + app_name + ".weight_to_volume";
        }
        if (listItemClicked.equals("Time Calculator")) {
            intent_name = "com.veldedex.app." + app_name + ".time_calculator";
        }
        if (listItemClicked.equals("Grade Point Average")) {
            intent_name = "com.veldedex.app." + app_name + ".gpa";
        }
        if (listItemClicked.equals("Screw Sizes")) {
            intent_name = "com.veldedex.app." + app_name + ".screw_sizes";
        }
        if (listItemClicked.equals("Inflation")) {
            intent_name = "com.veldedex.app." + app_name + ".inflation";
        }
        // "Molecular Weight Calculator" gives ".molar_mass". The suffix shares no word with the
        // label.
        if (listItemClicked.equals("Molecular Weight Calculator")) {
            intent_name = "com.veldedex.app." + app_name + ".molar_mass";
        }
        if (listItemClicked.equals("Speed of Sound")) {
            intent_name = "com.veldedex.app." + app_name + ".speed_of_sound";
        }
        if (listItemClicked.equals("Fractions and Percentage")) {
            intent_name = "com.veldedex.app." + app_name + ".fractions_percent";
        }
        if (listItemClicked.equals("Enzyme")) {
            intent_name = "com.veldedex.app." + app_name + ".enzyme";
        }
        if (listItemClicked.equals("Computer Speed")) {
            intent_name = "com.veldedex.app." + app_name + ".computer_speed";
        }
        if (listItemClicked.equals("DNA Length")) {
            intent_name = "com.veldedex.app." + app_name + ".dna";
        }
        if (listItemClicked.equals("Child Blood Type")) {
            intent_name = "com.veldedex.app." + app_name + ".blood_type";
        }
        if (listItemClicked.equals("Frame Rate")) {
            intent_name = "com.veldedex.app." + app_name + ".frame_rate";
        }
        if (listItemClicked.equals("Wave Number")) {
            intent_name = "com.veldedex.app." + app_name + ".wave_number";
        }
        if (listItemClicked.equals("Fuel Efficiency Volume")) {
            intent_name = "com.veldedex.app." + app_name + ".fuel_volume";
        }
        if (listItemClicked.equals("Linear Mass Density")) {
            intent_name = "com.veldedex.app." + app_name + ".linear_mass";
        }
        // The bare "Radiation" label gives ".radiation". Whole-string matching keeps it apart from
        // the "Radiation - ..." entries above, which each produce their own "radiation_" suffix.
        if (listItemClicked.equals("Radiation")) {
            intent_name = "com.veldedex.app." + app_name + ".radiation";
        }
        if (listItemClicked.equals("Fuel Efficiency Mass")) {
            intent_name = "com.veldedex.app." + app_name + ".fuel_mass";
        }
        if (listItemClicked.equals("Mole")) {
            intent_name = "com.veldedex.app." + app_name + ".mole";
        }
        if (listItemClicked.equals("Luminous Energy")) {
            intent_name = "com.veldedex.app." + app_name + ".lum_energy";
        }
        if (listItemClicked.equals("Speed of Wind")) {
            intent_name = "com.veldedex.app." + app_name + ".speed_of_wind";
        }
        if (listItemClicked.equals("Amount of Substance")) {
            intent_name = "com.veldedex.app." + app_name + ".amount_substance";
        }
        if (listItemClicked.equals("Water Hardness")) {
            intent_name = "com.veldedex.app." + app_name + ".water_hardness";
        }
        if (listItemClicked.equals("Musical Notes")) {
            intent_name = "com.veldedex.app." + app_name + ".music_notes";
        }
        if (listItemClicked.equals("Delay and Frequency")) {
            intent_name = "com.veldedex.app." + app_name + ".delay_freq";
        }
        if (listItemClicked.equals("Nails")) {
            intent_name = "com.veldedex.app." + app_name + ".nails";
        }
        if (listItemClicked.equals("Circle Solver")) {
            intent_name = "com.veldedex.app." + app_name + ".circle";
        }
        if (listItemClicked.equals("American Sign Language")) {
            intent_name = "com.veldedex.app." + app_name + ".asl";
        }
        if (listItemClicked.equals("Hardness")) {
            intent_name = "com.veldedex.app." + app_name + ".hardness";
        }
        if (listItemClicked.equals("Drill Bit Sizes")) {
            intent_name = "com.veldedex.app." + app_name + ".drill_bit";
        }
        if (listItemClicked.equals("Drill Tap Sizes")) {
            intent_name = "com.veldedex.app." + app_name + ".drill_tap";
        }
        if (listItemClicked.equals("Latitude and Longitude")) {
            intent_name = "com.veldedex.app." + app_name + ".lat_long";
        }
        if (listItemClicked.equals("Wrench Sizes")) {
            intent_name = "com.veldedex.app." + app_name + ".wrench_sizes";
        }
        if (listItemClicked.equals("Syringe Needle Gauge")) {
            intent_name = "com.veldedex.app." + app_name + ".syringe";
        }
        if (listItemClicked.equals("Bed Sizes")) {
            intent_name = "com.veldedex.app." + app_name + ".bed_sizes";
        }
        // "Country Flags" is tested here and again in the next block, and both assign
        // ".country_flags". With no early return both run, and the second overwrites the first
        // with the same string, so the result is unchanged.
        if (listItemClicked.equals("Country Flags")) {
            intent_name = "com.veldedex.app." + app_name + ".country_flags";
        }
        if (listItemClicked.equals("Country Flags")) {
            intent_name = "com.veldedex.app." + app_name + ".country_flags";
        }
        if (listItemClicked.equals("Lumber - Softwood")) {
            intent_name = "com.veldedex.app." + app_name + ".lumber_softwood";
        }
        if (listItemClicked.equals("Lumber - Hardwood")) {
            intent_name = "com.veldedex.app." + app_name + ".lumber_hardwood";
        }
        if (listItemClicked.equals("Body Jewelry Gauge")) {
            intent_name = "com.veldedex.app." + app_name + ".body_jewelry";
        }
        if (listItemClicked.equals("CSS Font Size")) {
            intent_name = "com.veldedex.app." + app_name + ".css_font_size";
        }
        // This is the only suffix here that mixes a capital letter with underscores:
        // ".Richter_magnitude_scale".
        if (listItemClicked.equals("Richter Magnitude Scale")) {
            intent_name = "com.veldedex.app." + app_name + ".Richter_magnitude_scale";
        }
        if (listItemClicked.equals("Android DPI")) {
            intent_name = "com.veldedex.app." + app_name + ".android_dpi";
        }
        if (listItemClicked.equals("Wine Bottle Sizes")) {
            intent_name = "com.veldedex.app." + app_name + ".wine_bottle";
        }
        if (listItemClicked.equals("Bullet Kinetic Energy")) {
            intent_name = "com.veldedex.app." + app_name + ".bullet_energy";
        }
        if (listItemClicked.equals("Recoil Energy")) {
            intent_name = "com.veldedex.app." + app_name + ".recoil";
        }
        // The weekday and week-number entries give ".weekday" and ".week_number", without the
        // "time_" prefix that some other time entries have.
        if (listItemClicked.equals("Time - Weekday Calculator")) {
            intent_name = "com.veldedex.app." + app_name + ".weekday";
        }
        if (listItemClicked.equals("Time - Week Number")) {
            intent_name = "com.veldedex.app." + app_name + ".week_number";
        }
        // A new label can be appended after this block. Its position only matters if the same
        // label already appears above, in which case the later block's value is the one returned.
        if (listItemClicked.equals("Battery Charge Time")) {
            intent_name = "com.veldedex.app." + app_name + ".battery_charge";
        }

        // The string is returned as built and is not checked against anything. For "Battery Charge
        // Time" in the current package the result is
        // "com.veldedex.app.converteverything.battery_charge", and for any label not listed it is
        // null.
        return intent_name;
    }
}
