package com.evrovo.kd.bmicalculator;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//Displays the results for BMI
public class BodyMassIndex extends AppCompatActivity {

    //The database where all data is entered
    private SQLiteDatabase db;
    /**
     * Every screen reads columns by position, so the person table must keep this order: id, name,
     * age, gender, height, weight, activity (indexes 0 to 6).
     */
    private static final String SELECT_SQL = "SELECT * FROM person";

    //CUrsor used to go through all the rows stored in db
    private Cursor c;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_bmi);

        //Id from the starting intent
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        int id = extras.getInt("id");

        openDatabase();
        c = db.rawQuery(SELECT_SQL, null);

        //take at the last index of the db which is current as we have all the value in db with current values.
        c.moveToLast();

        // showRecords reads from the cursor's current row, so the cursor must be positioned first.
        // If the table is empty, moveToLast returns false and the reads there throw.
        showRecords();
        c.close();
        db.close();
    }

    //Opens Database
    protected void openDatabase() {
        // This is the same PersonDB file the other screens open; a new empty database is created
        // if it does not exist.
        db = openOrCreateDatabase("PersonDB", Context.MODE_PRIVATE, null);
    }

    //Shows the data using a particular format.
    protected void showRecords() {
        //Extracting data from the database
        String height = c.getString(4);
        String weight = c.getString(5);

        //weight and height are stored as strings and are converted to floats below
        float weight1 = Float.parseFloat(weight);
        float height1 = Float.parseFloat(height);
        // Height is stored in centimetres, e.g. 175 becomes 1.75.
        height1 = height1/100;//convert cm to m

        //Calculating BMI
        float height2 = height1*height1;
        // For example, 70 kg at 1.75 m gives 70 / 3.0625 = 22.86.
        float bmi = weight1/height2;

        //Setting the result to 2 decimal places
        weight = roundToTwoDigit(weight1);
        height = roundToTwoDigit(height1);

        // The cast truncates, so 22.86 is shown as 22. The checks below use the unrounded value,
        // so a BMI of 19.5 shows as "19" but counts as normal.
        String bmiValue = String.valueOf((int) bmi);

        //Setting the image & text for BMI value
        TextView result = (TextView) findViewById(R.id.textView);
        TextView suggestion = (TextView) findViewById(R.id.intake);
        result.setText("The BMI for you: "+bmiValue);
        ImageView img = (ImageView) findViewById(R.id.imageView);
        // Both ends are inclusive: exactly 19 is underweight and exactly 25 is overweight.
        if(bmi<=19)
        {
            img.setImageResource(R.drawable.underweight);
            suggestion.setText("You are UNDERWEIGHT. Eat more from Today!\nA healthy BMI ranges between 19 and 25.");
        }
        else if(bmi>=25)
        {
            img.setImageResource(R.drawable.overweight);
            suggestion.setText("You are OVER Weight. Salad From Today!\nA healthy BMI ranges between 19 and 25.");
        }
        else
        {
            img.setImageResource(R.drawable.normal);
            suggestion.setText("Your weight is NORMAL. Maintain Your weight!\nA healthy BMI ranges between 19 and 25.");
        }
    }

    //Converts floating point to 2 decimal places.
    public static String roundToTwoDigit(float value) {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", value);
    }

    //The back button of the shared display_bmi layout returns to the previous screen
    public void goBackToCal(View view) {
        finish();
    }
}
