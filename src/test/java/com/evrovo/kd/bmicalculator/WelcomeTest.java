/*
 * Exercises Welcome against its SQLite table: saving a filled form, unit conversion, refusing
 * blank fields, showing and updating a stored profile, reset, the exit prompt and the input
 * bounds. rows() reads the same PersonDB file and person table that MainActivity reads.
 */
package com.evrovo.kd.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private Cursor rows() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("PersonDB", Context.MODE_PRIVATE, null);
        // The count checks assume that each test starts with an empty table.
        return db.rawQuery("SELECT * FROM person", null);
    }

    @Test
    public void saveWritesTheProfileAndOpensHome() {
        Welcome welcome = Profile.fill("John", "Smith", "30", "70", "175").get();
        welcome.findViewById(R.id.save).performClick();

        Cursor c = rows();
        assertTrue(c.moveToFirst());
        // Column 1 holds first and last name joined by a bar, which MainActivity splits to get the
        // first name. Columns 2 to 6 hold age, gender, centimetres, kilograms and activity as
        // text.
        assertEquals("John|Smith", c.getString(1));
        assertEquals("30", c.getString(2));
        assertEquals("male", c.getString(3));
        assertEquals("175", c.getString(4));
        assertEquals("70", c.getString(5));
        assertEquals("Sedentary (office job)", c.getString(6));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void poundsAndFeetAreStoredAsKilogramsAndCentimetres() {
        // The form gets weight 150 and an empty centimetre field; the two toggles then switch it
        // to pounds and to feet and inches.
        Welcome welcome = Profile.fill("John", "Smith", "30", "150", "").get();
        welcome.findViewById(R.id.toggleButton).performClick();
        welcome.findViewById(R.id.toggleButton2).performClick();
        ((EditText) welcome.findViewById(R.id.feet)).setText("5");
        ((EditText) welcome.findViewById(R.id.inch)).setText("10");
        welcome.findViewById(R.id.save).performClick();

        Cursor c = rows();
        assertTrue(c.moveToFirst());
        // 5 ft 10 in is 70 in × 2.54 = 177.8 cm, and 150 lb × 0.4536 = 68.04 kg, both checked to
        // within 0.01.
        assertEquals(177.8, Double.parseDouble(c.getString(4)), 0.01);
        assertEquals(68.04, Double.parseDouble(c.getString(5)), 0.01);
    }

    @Test
    public void aMissingFieldWritesNothing() {
        Welcome welcome = Profile.fill("John", "Smith", "", "70", "175").get();
        welcome.findViewById(R.id.save).performClick();

        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        // An empty age stops the save before any row is written or any screen is opened.
        assertEquals(0, rows().getCount());
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void aReturningUserSeesAndUpdatesTheProfile() {
        Profile.save();
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // A stored row switches the form to the returning-user view, with the saved values filled
        // in.
        assertEquals("Welcome Back to Body Metrics", ((Button) welcome.findViewById(R.id.button4)).getText().toString());
        assertEquals("John", ((EditText) welcome.findViewById(R.id.firstName)).getText().toString());
        assertEquals("Smith", ((EditText) welcome.findViewById(R.id.lastName)).getText().toString());
        assertEquals("175", ((EditText) welcome.findViewById(R.id.cm)).getText().toString());
        // Clearing drops the intent recorded by Profile.save, so the next read returns the one
        // from conti.
        shadowOf(welcome).clearNextStartedActivities();

        ((EditText) welcome.findViewById(R.id.weight)).setText("80");
        welcome.findViewById(R.id.conti).performClick();
        assertEquals("Profile updated Successfully", ShadowToast.getTextOfLatestToast());
        Cursor c = rows();
        // There is still one row, because conti changes the stored profile instead of adding a
        // second.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("80", c.getString(5));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        ((EditText) welcome.findViewById(R.id.age)).setText("");
        welcome.findViewById(R.id.conti).performClick();
        assertEquals("You cannot save blank values", ShadowToast.getTextOfLatestToast());
        // This is null because the successful update's intent was already taken by the previous
        // read.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void resetDeletesTheProfile() {
        Profile.save();
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        welcome.findViewById(R.id.reset).performClick();

        // After reset the table is empty, so MainActivity's moveToLast finds no row and its id
        // stays 0.
        assertEquals(0, rows().getCount());
    }

    @Test
    public void backAsksBeforeExit() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // Back does not leave at once; it shows a confirmation dialog, whose message is read
        // below.
        welcome.onBackPressed();

        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Do you want to Exit?", message.getText().toString());
    }

    @Test
    public void ageAndInchesTakeOnlyNumbersWithinTheirBounds() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        EditText age = (EditText) welcome.findViewById(R.id.age);
        // TextView.setText passes the text through the field's input filters, so a refused value
        // is replaced: 177 is rejected as an age, while 30 is kept.
        age.setText("177");
        assertFalse(age.getText().toString().equals("177"));
        age.setText("30");
        assertEquals("30", age.getText().toString());
        EditText inch = (EditText) welcome.findViewById(R.id.inch);
        inch.setText("12");
        // 12 leaves the inch field empty and 0 is kept, so 0 lies inside the inch bounds and 12
        // beyond them.
        assertEquals("", inch.getText().toString());
        inch.setText("0");
        assertEquals("0", inch.getText().toString());
    }
}
