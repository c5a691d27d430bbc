package com.evrovo.kd.bmicalculator;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

//Home screen: opens each result screen for the saved person
public class MainActivity extends AppCompatActivity {

    private static final String SELECT_SQL = "SELECT * FROM person";

    //Id of the saved person, passed to every screen as the extra "id"
    private int id;
    //First name of the saved person, greeted by CalculateBMI
    private String firstName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //Welcome keeps a single row, the last one is the saved person
        SQLiteDatabase db = openOrCreateDatabase("PersonDB", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery(SELECT_SQL, null);
        if (c.moveToLast()) {
            id = c.getInt(0);
            firstName = c.getString(1).split("\\|", -1)[0];
        }
        c.close();
        db.close();

        openOnClick((Button) findViewById(R.id.bmi), BodyMassIndex.class);
        openOnClick((Button) findViewById(R.id.idealweight), IdealWeight.class);
        openOnClick((Button) findViewById(R.id.calorieintake), CalorieIntake.class);
        openOnClick((Button) findViewById(R.id.macronutrient), MacroNutrient.class);
        Button calculate = (Button) findViewById(R.id.calculatebmi);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //CalculateBMI reads the name under the empty key
                Intent i = new Intent(MainActivity.this, CalculateBMI.class);
                i.putExtra("", firstName);
                startActivity(i);
            }
        });
    }

    //Starts the given screen with the person's id when the button is pressed
    private void openOnClick(Button button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, screen);
                i.putExtra("id", id);
                startActivity(i);
            }
        });
    }
}
