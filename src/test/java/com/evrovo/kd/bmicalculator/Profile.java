/*
 * fill builds Welcome, types every field, clicks button6, picks spinner entry 0 and lets queued
 * work run. It leaves saving to the caller, so tests can also change fields or switch units before
 * pressing Save.
 */
package com.evrovo.kd.bmicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Fills Welcome's form as a user does; save() then presses Save.
class Profile {

    static ActivityController<Welcome> fill(String first, String last, String age, String weight, String cm) {
        ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup();
        Welcome welcome = controller.get();
        ((EditText) welcome.findViewById(R.id.firstName)).setText(first);
        ((EditText) welcome.findViewById(R.id.lastName)).setText(last);
        ((EditText) welcome.findViewById(R.id.age)).setText(age);
        ((EditText) welcome.findViewById(R.id.weight)).setText(weight);
        ((EditText) welcome.findViewById(R.id.cm)).setText(cm);
        welcome.findViewById(R.id.button6).performClick();
        ((Spinner) welcome.findViewById(R.id.spinner)).setSelection(0);
        // Idling the main looper runs the work posted by the clicks and the selection before the
        // controller is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // Male, 30, 175 cm, 70 kg, "Sedentary (office job)".
    static void save() {
        fill("John", "Smith", "30", "70", "175").get().findViewById(R.id.save).performClick();
    }
}
