/*
 * print walks the first screen's view tree depth first and writes one line for each visible text
 * view, so the output follows layout order.
 */
package com.evrovo.kd.bmicalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app from its launcher entry under Robolectric and prints what the first screen shows
// (README's start command; not one of the tests).
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher entry names a class that is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, main).setup().get().getWindow().getDecorView());
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // Returning here skips the whole subtree of a hidden or gone view.
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and edit fields are TextViews too, so they print here and are not descended
            // into; an empty field prints its hint in brackets, or [] when it has no hint.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + (text.getHint() == null ? "" : text.getHint()) + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
