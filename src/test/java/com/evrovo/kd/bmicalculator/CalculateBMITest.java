/*
 * Drives CalculateBMI under Robolectric: start() opens it with the name extra, and calculate()
 * types height and weight and presses Calculate. The tests check the greeting, the one-time
 * welcome dialog, the DisplayBMI result screen and the refusal of an empty field. Results are read
 * from the intent that CalculateBMI starts rather than from its own views.
 */
package com.evrovo.kd.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculateBMITest {

    private ActivityController<CalculateBMI> start() {
        // The name travels under the empty key, the same key MainActivity uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateBMI.class).putExtra("", "John");
        return Robolectric.buildActivity(CalculateBMI.class, intent).setup();
    }

    private Intent calculate(CalculateBMI calculator, String height, String weight) {
        ((EditText) calculator.findViewById(R.id.heightCM)).setText(height);
        ((EditText) calculator.findViewById(R.id.weightKG)).setText(weight);
        calculator.findViewById(R.id.calculate).performClick();
        // This gives null when the click started no screen, which anEmptyFieldOpensNothing relies
        // on.
        return shadowOf(calculator).getNextStartedActivity();
    }

    @Test
    public void greetsByNameWithAOneTimeWelcome() {
        ActivityController<CalculateBMI> controller = start();
        assertEquals("Hello John", ((TextView) controller.get().findViewById(R.id.textView)).getText().toString());
        AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Welcome to BMI calculator",
                ((TextView) welcome.findViewById(android.R.id.message)).getText().toString());
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the toast exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You are ready!!", ShadowToast.getTextOfLatestToast());

        // Clearing the recorded dialogs makes getLatestDialog report only what the recreated
        // activity shows.
        ShadowDialog.reset();
        controller.recreate();
        assertEquals("Hello John", ((TextView) controller.get().findViewById(R.id.textView)).getText().toString());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog or a hidden one passes, so the welcome counts as shown once across a
        // recreate.
        assertTrue(latest == null || !latest.isShowing());
    }

    @Test
    public void opensDisplayBmiWhichShowsTheResult() {
        Intent display = calculate(start().get(), "175", "70");
        assertEquals(DisplayBMI.class.getName(), display.getComponent().getClassName());
        // 70 / 1.75² = 70 / 3.0625 = 22.857, which is passed on as text with two decimals.
        assertEquals("22.86", display.getStringExtra(CalculateBMI.BMI_VALUE));

        DisplayBMI screen = Robolectric.buildActivity(DisplayBMI.class, display).setup().get();
        // 175 cm is about 68.9 inches, or 5 ft 8.9 in, which the expected text shows as 5 ft
        // 8inch.
        assertEquals("Your Height is: 5 ft 8inch\nYour weight is: 70 Kgs.\nThe BMI for you: 22.86",
                ((TextView) screen.findViewById(R.id.textView)).getText().toString());
        ImageView img = (ImageView) screen.findViewById(R.id.imageView);
        assertEquals(R.drawable.normal, shadowOf(img.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFieldOpensNothing() {
        assertNull(calculate(start().get(), "", "70"));
        assertEquals("Please enter your height and weight", ShadowToast.getTextOfLatestToast());
    }
}
