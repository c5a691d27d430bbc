package com.evrovo.kd.bmicalculator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//Displays the results for BMI
public class DisplayBMI extends AppCompatActivity
{
    //we are storing height in meters so we have to convert it in feet and inches which will be displayed on the screen
    public double FEET_PER_METER = 3.28084;
    public double INCHES_PER_FOOT = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_bmi);

        //fetching the calculate bmi screen intent details
        Intent intent = getIntent(); //get the intent
        Bundle extras = intent.getExtras();
        // All three extras must be present and numeric. A missing key yields null, and
        // Float.parseFloat then throws NullPointerException.
        String BMIValue = extras.getString(CalculateBMI.BMI_VALUE);
        String heightValue = extras.getString(CalculateBMI.HEIGHT_METERS);
        String weightValue = extras.getString(CalculateBMI.WEIGHT_KG);

        //convert string to float value
        float BMIfinal = Float.parseFloat(BMIValue);
        float height_float = Float.parseFloat(heightValue);
        float weight_float = Float.parseFloat(weightValue);

        // The value is treated as metres. For example, 1.75 gives 5.741, so 5 ft and 0.741 * 12 =
        // 8.89, shown as 8 in. Both parts are truncated, not rounded.
        double heightInFeetToCalInch = height_float*FEET_PER_METER;
        int feet = (int) heightInFeetToCalInch;
        double inchesAlone = heightInFeetToCalInch - feet;
        int inch = (int) (inchesAlone * INCHES_PER_FOOT);

        String feet_value = String.valueOf(feet);
        String inches_value = String.valueOf(inch);

        TextView result = (TextView) findViewById(R.id.textView);//bind the textview
        TextView suggestion = (TextView) findViewById(R.id.intake);

        // Weight and BMI are shown as the passed strings, without reformatting.
        result.setText("Your Height is: "+ feet_value+" ft "+inches_value+"inch"+"\n"+"Your weight is: "+weightValue + " Kgs.\nThe BMI for you: "+BMIValue);

        Typeface type= Typeface.createFromAsset(getAssets(), "fonts/Pacifico.ttf");
        result.setTypeface(type);
        // Sizes in sp follow the user's font-size setting.
        result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);

        //set the text and image as per BMI value
        ImageView img = (ImageView) findViewById(R.id.imageView);
        // These are the same inclusive bounds as BodyMassIndex: 19 or less is underweight, 25 or
        // more is overweight.
        if(BMIfinal<=19)
        {
            img.setImageResource(R.drawable.underweight);
            suggestion.setText("You are UNDERWEIGHT Buddy. Eat more from Today!\nA healthy BMI ranges between 19 and 25.");
        }
        else if(BMIfinal>=25)
        {
            img.setImageResource(R.drawable.overweight);
            suggestion.setText("You are OVER Weight. Salad From Today!\nA healthy BMI ranges between 19 and 25.");
        }
        else
        {
            img.setImageResource(R.drawable.normal);
            suggestion.setText("Your weight is NORMAL. Maintain Karo!\nA healthy BMI ranges between 19 and 25.");
        }
    }

    /**
     * The public void (View) signature is the form an android:onClick layout attribute needs.
     * finish returns to the previous screen.
     */
    public void goBackToCal(View view)
    {
        finish();
    }
}
