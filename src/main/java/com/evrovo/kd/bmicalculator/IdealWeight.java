/*
 * Works out an ideal body-weight range from the first stored person row and compares the stored
 * weight with it. Height is turned from centimetres into whole feet and inches. Two ideal-weight
 * values are computed per gender from the inches above five feet. The smaller and larger of the
 * two become the range shown, and the stored weight picks the image.
 */
package com.evrovo.kd.bmicalculator;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

//Displays the results for Ideal Weight
public class IdealWeight extends AppCompatActivity {

    //The database where all data is entered
    private SQLiteDatabase db;
    /**
     * Column 3 is read as gender, 4 as height in centimetres and 5 as weight in kilograms.
     */
    private static final String SELECT_SQL = "SELECT * FROM person";

    //CUrsor used to go through all the rows stored in db
    private Cursor c;

    //Conversion factors to convert to feet and inches
    public double FEET_PER_METER = 3.28084;
    public double INCHES_PER_FOOT = 12;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_idealweight);

        //Id from the starting intent
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        int id = extras.getInt("id");
        openDatabase();
        c = db.rawQuery(SELECT_SQL, null);
        // Only the first row is used, so the table must hold at least one row.
        c.moveToFirst();

        showRecords();
        c.close();
        db.close();
    }

    //Opens Database
    protected void openDatabase() {
        db = openOrCreateDatabase("PersonDB", Context.MODE_PRIVATE, null);
    }

    //Shows the data using a particular format.
    protected void showRecords() {

        //Extracting data from the database
        String gender = c.getString(3);
        String height = c.getString(4);
        String weight = c.getString(5);
        float weight1 = Float.parseFloat(weight);
        float height1 = Float.parseFloat(height);
        height1 = height1/100;//convert cm to m



        //MILLER FORMULA
        String millerIBW = "";
        String hamwiIBW = "";
        int feet;
        int inches;

        // Example: 175 cm becomes 1.75 m * 3.28084 = 5.741 ft, so feet = 5 and 0.741 * 12 = 8.9,
        // which truncates to 8 inches.
        double heightInFeetToCalInch = height1*FEET_PER_METER;
        feet = (int) heightInFeetToCalInch;
        double inchesAlone = heightInFeetToCalInch - feet;
        inches = (int) (inchesAlone * INCHES_PER_FOOT);

        //MILLER FORMULA CALCULATION STARTS HERE
        if(gender.equalsIgnoreCase("male"))
        {

            // Above five feet, every inch over 60 counts. Example: 190 cm gives 6 ft 2 in, so
            // calculationInch = 12 + 2 = 14, and 56.2 + 14 * 1.41 = 75.94.
            if(feet> 5)
            {
                int calculationFeet= feet-5;
                int calculationInch= (calculationFeet*12);
                if(inches!=0)
                    calculationInch=calculationInch+(inches);
                double idealWeight= (56.2 + (calculationInch*1.41));
                millerIBW= String.valueOf(idealWeight);
            }
            else if(feet < 5)
            {
                // Under five feet, the base value is used without any reduction for the missing
                // inches.
                millerIBW =String.valueOf(56.2);
            }
            else
            {
                // At exactly five feet, only the leftover inches count. Example: 5 ft 8 in gives
                // 56.2 + 8 * 1.41, about 67.48.
                int calculationInch= inches;
                double idealWeight= (56.2 + (calculationInch*1.41));
                millerIBW= String.valueOf(idealWeight);
            }
        }

        if(gender.equalsIgnoreCase("female"))
        {
            if(feet> 5)
            {
                int calculationFeet= feet-5;
                int calculationInch= (calculationFeet*12);
                if(inches!=0)
                    calculationInch=calculationInch+(inches);
                // The female branches follow the same three cases with base 53.1 and 1.36 per
                // inch.
                double idealWeight= (53.1 + (calculationInch*1.36));
                millerIBW= String.valueOf(idealWeight);
            }
            else if (feet < 5)
            {
                millerIBW=String.valueOf(53.1);
            }
            else
            {
                int calculationInch= inches;
                double idealWeight= (53.1 + (calculationInch*1.36));
                millerIBW= String.valueOf(idealWeight);
            }
        }

        //HAMWI CALCULATION STARTS HERE
        if(gender.equalsIgnoreCase("male"))
        {
            if(feet> 5)
            {
                int calculationFeet= feet-5;
                int calculationInch= (calculationFeet*12);
                if(inches!=0)
                    calculationInch=calculationInch+(inches);
                // Example: 5 ft 8 in gives 48.0 + 8 * 2.7, about 69.6, when the 5 ft 8 in case is
                // routed to the exactly-five-feet branch below.
                double idealWeight= (48.0 + (calculationInch*2.7));
                hamwiIBW= String.valueOf(idealWeight);
            }
            else if(feet < 5)
            {
                hamwiIBW=String.valueOf(48);
            }
            else
            {
                int calculationInch= inches;
                double idealWeight= (48.0 + (calculationInch*2.7));
                hamwiIBW= String.valueOf(idealWeight);
            }
        }

        if(gender.equalsIgnoreCase("female"))
        {
            if(feet> 5)
            {
                int calculationFeet= feet-5;
                int calculationInch= (calculationFeet*12);
                if(inches!=0)
                    calculationInch=calculationInch+(inches);
                // The female branches follow the same three cases with base 45.5 and 2.2 per inch.
                double idealWeight= (45.5 + (calculationInch*2.2));
                hamwiIBW= String.valueOf(idealWeight);
            }
            else if(feet < 5)
            {
                hamwiIBW=String.valueOf(45.5);
            }
            else
            {
                int calculationInch= inches;
                double idealWeight= (45.5 + (calculationInch*2.2));
                hamwiIBW= String.valueOf(idealWeight);
            }
        }

        //Takes the lowest and highest between MillerForumla and Hamwi calculation.
        float lowest_IBW;
        // Example: Miller 67.48 and Hamwi 69.6 give the range 67.48–69.6. If the two values are
        // equal, both ends get the same number.
        if(Float.parseFloat(hamwiIBW)<Float.parseFloat(millerIBW))
        {
            lowest_IBW= Float.parseFloat(hamwiIBW);
        }
        else
        {
            lowest_IBW= Float.parseFloat(millerIBW);
        }

        float highest_IBW;
        if(Float.parseFloat(hamwiIBW)<Float.parseFloat(millerIBW))
        {
            highest_IBW= Float.parseFloat(millerIBW);
        }
        else
        {
            highest_IBW= Float.parseFloat(hamwiIBW);
        }

        //Displays both the High and Low value with a matching image
        TextView result = (TextView) findViewById(R.id.textView);
        TextView suggestion = (TextView) findViewById(R.id.intake);
        ImageView img= (ImageView) findViewById(R.id.imageView);
        // The pound value is weight * 2.2, truncated. Example: 70 kg shows 154 lbs.
        result.setText("Your Body Weight is: " + weight1 + "kg/" + ((int) (weight1 * 2.2)) + "lbs");
        suggestion.setText("Ideal Body Weight (in kilograms) "+lowest_IBW+"-"+highest_IBW);
        // The range ends are inclusive on the outside: a weight equal to lowest_IBW counts as
        // underweight, and one equal to highest_IBW counts as overweight.
        if(weight1<=lowest_IBW)
        {
            img.setImageResource(R.drawable.underweight);
        }
        else if(weight1>=highest_IBW)
        {
            img.setImageResource(R.drawable.overweight);
        }
        else
        {
            img.setImageResource(R.drawable.normal);
        }
    }


    //Converts floating point to 2 decimal places.
    public static String roundToTwoDigit(float value) {
        // String.format without a locale uses the device's default locale, so the decimal
        // separator can be a comma.
        return String.format("%.2f", value);
    }
}
