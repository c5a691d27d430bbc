/*
 * Shows a daily calorie estimate from the first stored person row. onCreate reads age, gender,
 * height, weight and activity level through the cursor. showRecords turns them into a basal
 * metabolic rate and an activity-scaled intake. generateData then builds a six-row table that the
 * ListView shows through ListAdapter.
 */
package com.evrovo.kd.bmicalculator;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

//Displays the result of calories intake
public class CalorieIntake extends AppCompatActivity {

    //The database where all data is entered
    private SQLiteDatabase db;
    /**
     * Columns are read by position later (2 = age through 6 = activity), so the person table's
     * column order must stay as the code expects.
     */
    private static final String SELECT_SQL = "SELECT * FROM person";

    //BMR value and activitySel variables are to Highlighting appropriate activity level from Table
    private String BMR;
    /**
     * Holds one letter, S, L, M, H or A, for the chosen activity level; it is handed to every Item
     * in the table.
     */
    private String activitySel;

    //Cursor used to go through all the rows stored in db
    private Cursor c;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_calorieintake);

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        int id = extras.getInt("id");
        openDatabase();
        c = db.rawQuery(SELECT_SQL, null);
        // Only the first row is used, so the table must hold at least one row before this screen
        // opens.
        c.moveToFirst();

        showRecords();
        // The cursor is closed only after showRecords, because showRecords reads every value from
        // it.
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
        String age = c.getString(2);
        String gender = c.getString(3);
        // Height is used in centimetres here, unlike the BMI and ideal-weight screens, which
        // divide it by 100.
        String height = c.getString(4);
        String weight = c.getString(5);
        String activity = c.getString(6);
        float weight1 = Float.parseFloat(weight);
        float height1 = Float.parseFloat(height);
        int age1=Integer.parseInt(age);
        Button calorie = (Button) findViewById(R.id.calorie);

        //Calculating BMR
        if (gender.equalsIgnoreCase("male")) {
            // The sum is truncated to an int before it is stored. Example: male, 70 kg, 175 cm,
            // age 30 gives 700 + 1093.75 - 150 + 5 = 1648.75, so BMR is "1648".
            BMR = String.valueOf((int) (10 * weight1 + 6.25 * height1 - 5 * age1 + 5));
        } else {
            // Any gender other than "male" takes the -161 constant.
            BMR = String.valueOf((int) (10 * weight1 + 6.25 * height1 - 5 * age1 - 161));
        }

        //Calculating calorie intake depending on activity level
        if (activity.equalsIgnoreCase("Sedentary (office job)")) {
            // If the stored activity matches none of the five labels, activitySel stays null and
            // the calorie button keeps its layout text.
            activitySel="S";
            // Example: BMR 1648 * 1.2 = 1977.6, truncated to 1977.
            calorie.setText(String.valueOf((int) (Float.parseFloat(BMR) * 1.2)) + "\ncalories per day");
        } else if (activity.equalsIgnoreCase("Light Exercise (1-2 days/week)")) {
            activitySel="L";
            calorie.setText(String.valueOf((int) (Float.parseFloat(BMR) * 1.375))+ "\ncalories per day");
        } else if (activity.equalsIgnoreCase("Moderate Exercise (3-5 days/week)")) {
            activitySel="M";
            calorie.setText(String.valueOf((int) (Float.parseFloat(BMR) * 1.55))+ "\ncalories per day");
        } else if (activity.equalsIgnoreCase("Heavy Exercise (6-7 days/week)")) {
            activitySel="H";
            calorie.setText(String.valueOf((int) (Float.parseFloat(BMR) * 1.725))+ "\ncalories per day");
        } else if (activity.equalsIgnoreCase("Athlete (2x per day)")) {
            activitySel="A";
            calorie.setText(String.valueOf((int) (Float.parseFloat(BMR) * 1.9))+ "\ncalories per day");
        }

        //The List displaying the order of calculation.
        ListAdapter adapter = new ListAdapter(this, generateData());

        // The adapter is built from generateData, which needs BMR, so this step must come after
        // the BMR branch above.
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);

    }

    //Generates all the details of listOrder as an array
    private ArrayList<Item> generateData(){
        ArrayList<Item> items = new ArrayList<>();

        // Each row recomputes its value from the BMR string with the same factors the button uses,
        // so the table and the button stay in step.
        items.add(new Item("Basal Metabolic Rate:",BMR+"calories per day", activitySel));
        items.add(new Item("Sedentary:",String.valueOf((int) (Float.parseFloat(BMR) * 1.2)) + "calories per day", activitySel));
        items.add(new Item("Light Exercise:",String.valueOf((int) (Float.parseFloat(BMR) * 1.375))+ "calories per day", activitySel));
        items.add(new Item("Moderate Exercise:",String.valueOf((int) (Float.parseFloat(BMR) * 1.55))+ "calories per day", activitySel));
        items.add(new Item("Heavy Exercise:",String.valueOf((int) (Float.parseFloat(BMR) * 1.725))+ "calories per day", activitySel));
        items.add(new Item("Athlete:",String.valueOf((int) (Float.parseFloat(BMR) * 1.9))+ "calories per day", activitySel));

        return items;

    }
}
