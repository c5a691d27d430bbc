package com.evrovo.kd.bmicalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CalculateBMI extends AppCompatActivity
{
    /**
     * These extra keys are shared with DisplayBMI. It reads the three values as strings and parses
     * them with Float.parseFloat.
     */
    public static final int REQUEST_CODE = 1; //request code for 1 screen to another to connect the code
    public static final String BMI_VALUE = "BMI_VALUE"; //stores BMI value
    public static final String HEIGHT_METERS = "HEIGHT_METERS"; //stores Height in METERS value
    public static final String WEIGHT_KG = "WEIGHT_KG"; //stores Weight in KILOGRAMS value

    //initialize the string to store the valueString
    private String Name;
    /**
     * This is true once state has been saved, so the welcome dialog appears only on the first
     * creation, not after rotation.
     */
    private boolean dialogHide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        // On recreation the name and the flag come from the saved bundle, not from the intent.
        if(savedInstanceState != null)
        {
            Name = savedInstanceState.getString("savedName");
            dialogHide = savedInstanceState.getBoolean("hideFlag");
        }
        else
        {
            //extracts the value from the above(previous) screen
            Name = getIntent().getStringExtra("");
        }


        setContentView(R.layout.calculate_bmi);
        //displays the name on the second screen
        TextView nameText = (TextView) findViewById(R.id.textView);
        nameText.setText("Hello "+ Name);
        Typeface type= Typeface.createFromAsset(getAssets(), "fonts/Pacifico.ttf");
        nameText.setTypeface(type);


        //AlertDialog Box implemented to Welcome people
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Welcome to BMI calculator");
        alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                Toast.makeText(CalculateBMI.this, "You are ready!!", Toast.LENGTH_LONG).show();
            }
        });

        final AlertDialog alertDialog=alertDialogBuilder.create();

        //Styles the positive button once the dialog is shown
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface arg0)
            {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD_ITALIC);
                // The size is 25 raw pixels, not scaled by screen density.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f);
            }
        });

        // After a restore the dialog is cancelled instead of shown, so the welcome does not
        // repeat.
        if(dialogHide)
        {
            alertDialog.cancel();
        }
        else
        {
            alertDialog.show();
        }
        super.onCreate(savedInstanceState);
    }

    //Validation for component not left blank
    private boolean validation(String a)
    {
        // Empty input and zero are rejected. A non-numeric string throws NumberFormatException and
        // a null string throws before the check.
        if((a.length() ==0) || (Float.parseFloat(a) == 0))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    //Calculate button: checks both fields, then shows the BMI on the DisplayBMI screen
    public void calculate(View view)
    {
        String heightValue = ((EditText) findViewById(R.id.heightCM)).getText().toString();
        String weightValue = ((EditText) findViewById(R.id.weightKG)).getText().toString();
        if(validation(heightValue) && validation(weightValue))
        {
            //height is typed in centimetres, DisplayBMI reads it in meters
            float height = Float.parseFloat(heightValue) / 100;
            float bmi = Float.parseFloat(weightValue) / (height * height);
            Intent intent = new Intent(CalculateBMI.this, DisplayBMI.class);
            intent.putExtra(BMI_VALUE, roundToTwoDigit(bmi));
            intent.putExtra(HEIGHT_METERS, String.valueOf(height));
            intent.putExtra(WEIGHT_KG, weightValue);
            startActivityForResult(intent, REQUEST_CODE);
        }
        else
        {
            Toast.makeText(CalculateBMI.this, "Please enter your height and weight", Toast.LENGTH_SHORT).show();
        }
    }

    //Converts floating point to 2 decimal places.
    public static String roundToTwoDigit(float value)
    {
        return String.format("%.2f", value);
    }

    @Override
    public void onSaveInstanceState(Bundle saved)
    {
        //Stores the activity instance state
        saved.putString("savedName", Name);
        // Always true, so every recreated instance skips the welcome dialog.
        saved.putBoolean("hideFlag", true);
        super.onSaveInstanceState(saved);
    }

    @Override
    public void onRestoreInstanceState(Bundle saved)
    {
        super.onRestoreInstanceState(saved);
        //stores back the activity instance state
        Name = saved.getString("savedName");
        // These are the same keys onCreate reads, so both paths restore identical state.
        dialogHide = saved.getBoolean("hideFlag");

    }
}
