/*
 * Opens each result screen with the id of the saved profile and checks the figures computed from
 * it, the marked calorie row, the macro split for each goal and which pie slice a touch selects.
 */
package com.evrovo.kd.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Male, 30, 175 cm, 70 kg, "Sedentary (office job)", saved through Welcome.
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    @Before
    public void saveProfile() {
        Profile.save();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // The id extra is what MainActivity passes, and 1 is the id expected for the single saved
        // row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", 1);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bodyMassIndexShowsTheBmiAndItsVerdict() {
        BodyMassIndex screen = open(BodyMassIndex.class);
        // 70 / 1.75² is 22.86, which this screen shows as the whole number 22.
        assertEquals("The BMI for you: 22", text(screen, R.id.textView));
        assertTrue(text(screen, R.id.intake).startsWith("Your weight is NORMAL"));
        ImageView img = (ImageView) screen.findViewById(R.id.imageView);
        assertEquals(R.drawable.normal, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void idealWeightShowsTheMillerHamwiRange() {
        IdealWeight screen = open(IdealWeight.class);
        assertEquals("Your Body Weight is: 70.0kg/154lbs", text(screen, R.id.textView));
        // 175 cm counts as 5 ft 8 in, which is 8 inches over five feet: Miller gives 56.2 + 1.41 ×
        // 8 = 67.48 kg and Hamwi gives 48 + 2.7 × 8 = 69.6 kg.
        assertEquals("Ideal Body Weight (in kilograms) 67.48-69.6", text(screen, R.id.intake));
    }

    @Test
    public void calorieIntakeMarksTheSavedActivityLevel() {
        CalorieIntake screen = open(CalorieIntake.class);
        assertEquals("1977\ncalories per day", text(screen, R.id.calorie));
        ListView list = (ListView) screen.findViewById(R.id.listview);
        int colorAccent = screen.getResources().getColor(R.color.colorAccent);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new row for each position.
            View row = list.getAdapter().getView(i, null, list);
            boolean marked = row.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) row.getBackground()).getColor() == colorAccent;
            // Rows set to background 0 have no ColorDrawable, so only the row at index 1 may show
            // the accent.
            assertEquals(i == 1, marked);
        }
        View sedentary = list.getAdapter().getView(1, null, list);
        assertEquals("Sedentary:", ((TextView) sedentary.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("1977calories per day", ((TextView) sedentary.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void macroNutrientSplitsCaloriesForEachGoal() {
        MacroNutrient screen = open(MacroNutrient.class);
        // The figures fit 1977 kcal split 30/35/35 and cut down to whole grams: 593.1 / 4 = 148,
        // 691.95 / 4 = 172 and 691.95 / 9 = 76.
        assertEquals("148gram/day 172gram/day 76gram/day",
                text(screen, R.id.protxt) + " " + text(screen, R.id.carbtxt) + " " + text(screen, R.id.fattxt));
        ((Button) screen.findViewById(R.id.cutting)).performClick();
        // Cutting matches 500 kcal less, so 1477 kcal gives 110, 129 and 57 grams; bulking, 500
        // kcal more, gives 2477 kcal and 185, 216 and 96 grams.
        assertEquals("110gram/day 129gram/day 57gram/day",
                text(screen, R.id.protxt) + " " + text(screen, R.id.carbtxt) + " " + text(screen, R.id.fattxt));
        ((Button) screen.findViewById(R.id.bulking)).performClick();
        assertEquals("185gram/day 216gram/day 96gram/day",
                text(screen, R.id.protxt) + " " + text(screen, R.id.carbtxt) + " " + text(screen, R.id.fattxt));

        // Left of the centre: the protein slice runs clockwise from the bottom (start angle 90).
        View chart = ((ViewGroup) screen.findViewById(R.id.chart)).getChildAt(0);
        // This point lies h/8 left of the pie's centre, so atan2 gives 180 degrees. Subtracting
        // the start angle of 90 leaves 90, which falls inside the first slice: protein, 30% of 360
        // = 108 degrees.
        float x = chart.getWidth() / 2f - chart.getHeight() / 8f, y = chart.getHeight() / 2f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up at the same point make a click, and the stub stores the touch
        // position from these events.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Protein  : 30.0%", ShadowToast.getTextOfLatestToast());
    }
}
