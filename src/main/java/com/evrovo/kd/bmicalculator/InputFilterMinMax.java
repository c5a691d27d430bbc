package com.evrovo.kd.bmicalculator;

import android.text.InputFilter;
import android.text.Spanned;

//Refuses an edit whose resulting number falls outside min..max
public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //The text as it would be after the edit
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            //not a number: refuse it
        }
        return "";
    }
}
