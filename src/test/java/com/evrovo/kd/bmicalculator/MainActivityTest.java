/*
 * Saves a profile through Welcome, then presses each of MainActivity's buttons in turn and checks
 * which screen the recorded intent names and what it carries.
 */
package com.evrovo.kd.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreenWithThePersonsId() {
        Profile.save();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing here leaves only intents from the clicks below, so each getNextStartedActivity
        // returns the one its button just started.
        shadowOf(home).clearNextStartedActivities();
        int[] buttons = {R.id.bmi, R.id.idealweight, R.id.calorieintake, R.id.macronutrient};
        Class<?>[] screens = {BodyMassIndex.class, IdealWeight.class, CalorieIntake.class, MacroNutrient.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // getIntExtra returns -1 if the extra is absent, so a missing id fails rather than
            // matching.
            assertEquals(1, next.getIntExtra("id", -1));
        }
        home.findViewById(R.id.calculatebmi).performClick();
        Intent calculator = shadowOf(home).getNextStartedActivity();
        assertEquals(CalculateBMI.class.getName(), calculator.getComponent().getClassName());
        // John is the part of the stored John|Smith that comes before the bar.
        assertEquals("John", calculator.getStringExtra(""));
    }
}
