/*
 * Runs the profile screen of the body-metrics calculator. It collects name, age, gender, weight,
 * height and activity level, keeps them as a row in the local SQLite table person, and opens
 * MainActivity once the profile is stored. onCreate creates the table and wires the unit toggles,
 * highlight watchers and buttons, then reads the table. If a row exists it prefills every field
 * from the last row and offers Continue, which rewrites it through updateToDB; if none exists it
 * offers Save, which inserts through insertIntoDB. Every handler that touches the table reopens
 * the shared db handle through openDatabase first, and heights and weights are stored in
 * centimetres and kilograms.
 */
package com.evrovo.kd.bmicalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class Welcome extends AppCompatActivity {
    public static final int REQUEST_CODE = 1;
    /**
     * Holds "male" or "female" from the two gender buttons, or the stored value when a profile is
     * loaded; it stays null until one of these sets it.
     */
    private String gender;
    private EditText firstName;
    /**
     * Holds the label text of the chosen spinner entry, and that same label is what gets written
     * to the activity column.
     */
    private String activityLevel;
    private EditText lastName;
    private EditText age;
    private EditText weigh;
    private EditText feet;
    private EditText cm;
    private EditText inch;
    /**
     * Set by insertIntoDB and updateToDB to the height in centimetres, or to an empty string when
     * no height field is filled in.
     */
    private String height;
    private String weight;
    private String fullName;
    /**
     * True while the weight toggle is checked ("lbs"); the save methods then divide the entered
     * weight by 2.2046226218 before storing it.
     */
    private boolean flagWeightLBS = false;
    /**
     * True while the height toggle is checked ("ft"); the save methods then read the feet and inch
     * fields instead of the cm field.
     */
    private boolean flagHeightFeet = false;
    private boolean dialogHide = false;
    private static final String SELECT_SQL = "SELECT * FROM person";
    /**
     * One handle shared by every method; each user of it opens it first through openDatabase or
     * createDatabase, and most paths close it when they are done.
     */
    private SQLiteDatabase db;
    /**
     * Cursor over all person rows, reassigned by each handler that queries the table and closed
     * before that handler finishes.
     */
    private Cursor c;
    /**
     * Factors for turning feet and inches into centimetres: feet times 12, plus inches, then times
     * 2.54.
     */
    public double CM_PER_INCH = 2.54;
    public double INCHES_PER_FOOT = 12;
    private boolean isButtonClickedWeight = false;
    private boolean isButtonClickedHeight = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        createDatabase();
        firstName = (EditText) findViewById(R.id.firstName);
        lastName = (EditText) findViewById(R.id.lastName);
        age = (EditText) findViewById(R.id.age);
        weigh = (EditText) findViewById(R.id.weight);
        feet = (EditText) findViewById(R.id.feet);
        cm = (EditText) findViewById(R.id.cm);
        inch = (EditText) findViewById(R.id.inch);
        final Spinner spinner = (Spinner) findViewById(R.id.spinner);
        final Button male = (Button) findViewById(R.id.button6);
        final Button female = (Button) findViewById(R.id.button10);
        final Button save = (Button) findViewById(R.id.save);
        final Button reset = (Button) findViewById(R.id.reset);
        final Button activityButton = (Button) findViewById(R.id.button9);
        final Button weight = (Button) findViewById(R.id.button7);
        final Button height = (Button) findViewById(R.id.button8);
        final Button title = (Button) findViewById(R.id.button4);
        final Button cont = (Button) findViewById(R.id.conti);
        final ToggleButton wt = (ToggleButton) findViewById(R.id.toggleButton);
        final ToggleButton ht = (ToggleButton) findViewById(R.id.toggleButton2);

        // Choosing a gender highlights the chosen button and greys the other, so only one of the
        // two ever shows the accent colour after a click.
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button6) {
                    gender = "male";
                    male.setBackgroundResource(R.color.colorAccent);
                    female.setBackgroundResource(R.color.common_action_bar_splitter);
                }

            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button10) {
                    gender = "female";
                    female.setBackgroundResource(R.color.colorAccent);
                    male.setBackgroundResource(R.color.common_action_bar_splitter);
                }
            }
        });

        // The checked state stands for pounds. Only the flag changes here; the digits in the
        // weight field are converted only when they are saved.
        wt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    flagWeightLBS = true;
                } else {
                    flagWeightLBS = false;
                }
            }
        });

        // Switches between the cm field and the feet and inch fields. The hidden fields keep their
        // text, so a value typed earlier in cm is still there if feet mode ends up incomplete.
        ht.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    feet.setVisibility(View.VISIBLE);
                    inch.setVisibility(View.VISIBLE);
                    cm.setVisibility(View.INVISIBLE);
                    flagHeightFeet = true;

                } else {
                    feet.setVisibility(View.INVISIBLE);
                    inch.setVisibility(View.INVISIBLE);
                    cm.setVisibility(View.VISIBLE);
                    flagHeightFeet = false;

                }
            }
        });

        // These labels both fill the spinner and are stored as the activity value, so onCreate can
        // find a stored value again with adapter.getPosition; changing a label means older stored
        // values no longer match.
        final List<String> list = new ArrayList<String>();
        list.add("Sedentary (office job)");
        list.add("Light Exercise (1-2 days/week)");
        list.add("Moderate Exercise (3-5 days/week)");
        list.add("Heavy Exercise (6-7 days/week)");
        list.add("Athlete (2x per day)");
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_text, list);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinner.setAdapter(adapter);
        // onItemSelected copies the chosen label into activityLevel, which both save methods then
        // read.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                activityLevel = spinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Highlights the activity button when the finger lifts off the spinner. Returning false
        // lets the spinner still handle the touch and open its list.
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    activityButton.setBackgroundResource(R.color.colorAccent);
                }
                return false;
            }
        });
        // Keeps the weight button highlighted only while the field has text. afterTextChanged runs
        // last and decides the final colour: it shows the accent colour for non-empty text and the
        // grey colour once the field is cleared.
        weigh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    weight.setBackgroundResource(R.color.colorAccent);
                }
                else
                {
                    weight.setBackgroundResource(R.color.common_action_bar_splitter);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                weight.setBackgroundResource(R.color.colorAccent);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    weight.setBackgroundResource(R.color.colorAccent);
                }
                else
                {
                    weight.setBackgroundResource(R.color.common_action_bar_splitter);
                }
            }
        });
        // Same highlight rule for the height button as for weight; afterTextChanged runs last, so
        // the button ends up grey when the cm field is emptied.
        cm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                height.setBackgroundResource(R.color.common_action_bar_splitter);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                height.setBackgroundResource(R.color.colorAccent);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    height.setBackgroundResource(R.color.colorAccent);
                }
                else
                {
                    height.setBackgroundResource(R.color.common_action_bar_splitter);
                }
            }
        });
        // Bounds are passed as strings: age 1–176, feet 1–10, inches 0–11.
        age.setFilters(new InputFilter[]{new InputFilterMinMax("1", "176")});
        feet.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        inch.setFilters(new InputFilter[]{new InputFilterMinMax("0", "11")});

        // Same highlight rule as the cm field, applied to the feet field.
        feet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                height.setBackgroundResource(R.color.common_action_bar_splitter);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                height.setBackgroundResource(R.color.colorAccent);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    height.setBackgroundResource(R.color.colorAccent);
                }
                else
                {
                    height.setBackgroundResource(R.color.common_action_bar_splitter);
                }
            }
        });
        // Unlike the other watchers, afterTextChanged here always sets the accent colour, so
        // clearing the inch field leaves the height button highlighted.
        inch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                height.setBackgroundResource(R.color.common_action_bar_splitter);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                height.setBackgroundResource(R.color.colorAccent);
            }

            @Override
            public void afterTextChanged(Editable s) {
                height.setBackgroundResource(R.color.colorAccent);
            }
        });
        // Reset deletes every row in person and then starts a new Welcome screen. With an empty
        // table, that new screen shows Save and hides Continue.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.reset){
                    openDatabase();
                    c = db.rawQuery(SELECT_SQL, null);
                    String sql = "DELETE FROM person;";
                    db.execSQL(sql);
                    c.close();
                    db.close();
                    // The new screen shows the empty-table state; this one stays on the back stack
                    // beneath it.
                    Intent intent = new Intent(Welcome.this, Welcome.class);
                    startActivity(intent);
                    Toast.makeText(getApplicationContext(), "Record Deleted", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Continue writes the edited fields back over the stored profile. It moves on to
        // MainActivity only when updateToDB reports that no field was blank.
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.conti) {

                    openDatabase();
                    c = db.rawQuery(SELECT_SQL, null);
                    // With no stored row, nothing is written and the screen stays as it is.
                    if (c.getCount() != 0) {
                        c.moveToLast();
                        // updateToDB closes db on both of its outcomes, so only the cursor is
                        // closed here.
                        boolean blankFlag = updateToDB();
                        if(blankFlag ) {
                            Intent i = new Intent(Welcome.this, MainActivity.class);
                            startActivity(i);
                        }
                    }
                    c.close();
                }
            }
        });
        // Save creates the first profile. It writes only when the table is empty, and moves on
        // only if insertIntoDB accepted the input.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(v.getId() == R.id.save) {
                    openDatabase();
                    c = db.rawQuery(SELECT_SQL, null);
                    // When a row already exists, Save goes straight to MainActivity without
                    // writing anything.
                    if (c.getCount() != 0) {
                        c.moveToLast();
                        c.close();
                        db.close();
                        Intent i = new Intent(Welcome.this, MainActivity.class);
                        startActivity(i);
                    } else if (c.getCount() == 0) {
                        c.close();
                        boolean moveNextPage = insertIntoDB();
                        if(moveNextPage ) {
                            Intent i = new Intent(Welcome.this, MainActivity.class);
                            startActivity(i);
                        }
                    }
                }

            }
        });
    // This query decides which mode the screen starts in; the cursor and db are closed at the end
    // of onCreate.
    openDatabase();
    c = db.rawQuery(SELECT_SQL, null);

    // Unchecked shows "kg" and "cm", and checked shows "lbs" and "ft", which matches the meaning
    // of flagWeightLBS and flagHeightFeet set by the toggle listeners.
    wt.setText("kg");
    ht.setText("cm");
    wt.setTextOff("kg");
    wt.setTextOn("lbs");
    ht.setTextOff("cm");
    ht.setTextOn("ft");

    // Hide the soft keyboard when the activity opens
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // Returning user: the last stored row fills the form, and the height always goes into the cm
    // field, since heights are stored in centimetres and the toggle starts unchecked.
    if (c.getCount() !=0) {
            save.setVisibility(View.INVISIBLE);
            c.moveToLast();
            // Names are stored as first + "|" + last. The -1 limit keeps a trailing empty part, so
            // "Ann|" splits into "Ann" and "", and index 1 exists.
            String[] nameParts = c.getString(1).split("\\|", -1);
            /* This array contains seperate values of First name and Last name when
            * you store the full name as first name + "|" + last name */
            firstName.setText(nameParts[0]);
            lastName.setText(nameParts[1]);
            age.setText(c.getString(2));
            String wtText="0";
        // A null weight column falls back to 0.
        if (c.getString(5)!= null) {

            // The stored weight may be a long decimal from the pound conversion. It is shown
            // as stored, so Continue writes back the same weight.
            wtText = c.getString(5);
        }
            weigh.setText(wtText);
            // Column 4 holds centimetres; a height first entered as 5 ft 10 in comes back here as
            // about 177.8, because (5 × 12 + 10) × 2.54 is about 177.8.
            cm.setText(c.getString(4));
            gender = c.getString(3);
            activityLevel = c.getString(6);
            // Finds the stored label among the spinner labels so the same activity shows as
            // selected.
            int spinnerPosition = adapter.getPosition(activityLevel);
            spinner.setSelection(spinnerPosition);

            male.setBackgroundResource(R.color.common_action_bar_splitter);
            female.setBackgroundResource(R.color.common_action_bar_splitter);
            height.setBackgroundResource(R.color.colorAccent);
            weight.setBackgroundResource(R.color.colorAccent);
            activityButton.setBackgroundResource(R.color.colorAccent);
            save.setBackgroundResource(R.color.common_action_bar_splitter);
            reset.setBackgroundResource(R.color.common_action_bar_splitter);
            cont.setBackgroundResource(R.color.common_action_bar_splitter);
            // Any stored gender other than "male", ignoring case, highlights the female button.
            if (gender.equalsIgnoreCase("male")) {
                male.setBackgroundResource(R.color.colorAccent);
                female.setBackgroundResource(R.color.common_action_bar_splitter);
            } else {
                female.setBackgroundResource(R.color.colorAccent);
                male.setBackgroundResource(R.color.common_action_bar_splitter);
            }
            title.setText("Welcome Back to Body Metrics");
        } else if(c.getCount()==0){
            save.setVisibility(View.VISIBLE);
            cont.setVisibility(View.INVISIBLE);
            male.setBackgroundResource(R.color.common_action_bar_splitter);
            female.setBackgroundResource(R.color.common_action_bar_splitter);
            height.setBackgroundResource(R.color.common_action_bar_splitter);
            weight.setBackgroundResource(R.color.common_action_bar_splitter);
            activityButton.setBackgroundResource(R.color.common_action_bar_splitter);
            save.setBackgroundResource(R.color.common_action_bar_splitter);
            reset.setBackgroundResource(R.color.common_action_bar_splitter);
            cont.setBackgroundResource(R.color.common_action_bar_splitter);

        }
        // Closing here means each button handler has to reopen the database before it queries.
        c.close();
        db.close();
    }
    /**
     * Makes sure PersonDB and its person table exist before onCreate queries them. Every column
     * except id is VARCHAR, so age, height and weight are stored as text.
     */
    protected void createDatabase(){
        db = openOrCreateDatabase("PersonDB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS person(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name VARCHAR,age VARCHAR,gender VARCHAR,height VARCHAR,weight VARCHAR,activity VARCHAR);");
        db.close();
    }

    /**
     * Builds one profile from the form, converting units as the toggles say, and inserts it as a
     * new row. It returns true only when every checked value is non-empty and the row was written;
     * db is closed on both outcomes.
     */
    protected boolean insertIntoDB(){
        boolean flag = false;
        // The "|" separator is what onCreate splits on to refill the first and last name fields.
        fullName = firstName.getText().toString() + "|" + lastName.getText().toString();
        String name = fullName;
        String ageOfPerson = age.getText().toString().trim();
        String weightOfPerson = weigh.getText().toString().trim();
        String genderOfPerson = gender;
        String feetOfPerson = feet.getText().toString().trim();
        String inchOfPerson = inch.getText().toString().trim();
        String cmOfPerson = cm.getText().toString().trim();

        // Feet mode needs both feet and inch filled in: for example 6 ft 0 in gives 72 inches,
        // which is 182.88 cm. If either is blank, it falls through to whatever text the cm field
        // holds.
        if (!(feetOfPerson.equalsIgnoreCase("")) && !(inchOfPerson.equalsIgnoreCase("")) && flagHeightFeet) {
            double inchFromFeet = Float.parseFloat(feetOfPerson) * INCHES_PER_FOOT;
            double heightInInches = inchFromFeet + Float.parseFloat(inchOfPerson);
            double heightIncm = heightInInches * CM_PER_INCH;
            height = String.valueOf(heightIncm);


        } else if(!(cmOfPerson.equalsIgnoreCase(""))) {
            // A centimetre entry is stored exactly as typed, without parsing.
            height = cmOfPerson;

        } else {
            // An empty height fails the blank check below, so nothing is inserted.
            height = "";
        }
        // Pounds are turned into kilograms: 150 lb / 2.2046226218 is about 68.04, and
        // String.valueOf stores all the digits of the result.
        if (!(weightOfPerson.equalsIgnoreCase("")) && flagWeightLBS) {
            double weightInKG = Float.parseFloat(weightOfPerson) / 2.2046226218;
            weightOfPerson = String.valueOf(weightInKG);
        }
        // Any blank value shows a toast and returns false, so the Save handler stays on this
        // screen.
        if (name.equals("") || ageOfPerson.equals("") || weightOfPerson.equals("")|| genderOfPerson == null || genderOfPerson.equals("")|| height.equals("")|| activityLevel.equals(""))
        {
            Toast.makeText(getApplicationContext(), "Please fill all fields",
                    Toast.LENGTH_LONG).show();
            db.close();

        } else{

            // Values are passed as bound arguments, so quotes or other SQL characters in a name
            // are stored as plain text.
            String query = "INSERT INTO person (name,age,gender,height,weight,activity) VALUES(?, ?, ?, ?, ?, ?);";
            db.execSQL(query, new Object[]{name, ageOfPerson, genderOfPerson, height, weightOfPerson, activityLevel});
            Toast.makeText(getApplicationContext(), "Profile Created Successfully",
                    Toast.LENGTH_SHORT).show();
            db.close();
            flag = true;

        }
        return flag;

    }

    /**
     * Mirrors insertIntoDB, including the name joining and the height and weight conversions, but
     * writes with UPDATE. It returns false and shows a toast when a value is blank; db is closed
     * on both outcomes.
     */
    protected boolean updateToDB(){
        boolean flag;
        fullName = firstName.getText().toString() + "|" + lastName.getText().toString();
        String name = fullName;
        String ageOfPerson = age.getText().toString().trim();
        String weightOfPerson = weigh.getText().toString().trim();
        String genderOfPerson = gender;
        String feetOfPerson = feet.getText().toString().trim();
        String inchOfPerson = inch.getText().toString().trim();
        String cmOfPerson = cm.getText().toString().trim();

        // Same height rule as insertIntoDB: feet mode with both fields filled gives centimetres
        // from (feet × 12 + inches) × 2.54, and otherwise the cm text is used.
        if (!(feetOfPerson.equalsIgnoreCase("")) && !(inchOfPerson.equalsIgnoreCase("")) && flagHeightFeet){
            double inchFromFeet = Float.parseFloat(feetOfPerson) * INCHES_PER_FOOT ;
            double heightInInches = inchFromFeet + Float.parseFloat(inchOfPerson);
            double heightIncm = heightInInches * CM_PER_INCH;
            height = String.valueOf(heightIncm);

        } else if (!(cmOfPerson.equalsIgnoreCase(""))) {
            height = cmOfPerson;

        } else{
            height ="";
        }
        if (!(weightOfPerson.equalsIgnoreCase("")) && flagWeightLBS){
            double weightInKG = Float.parseFloat(weightOfPerson) /2.2046226218;
            weightOfPerson = String.valueOf(weightInKG);
        }
        // The statement has no WHERE clause, so it rewrites every row in person. Save inserts only
        // into an empty table, so through this screen the table holds a single row.
        String query = "UPDATE person SET  " + "name=?,age=?,gender=?,"+
                "height=?,"+ "weight=?,"+"activity=?;";

        // gender is not checked for null here; on this path it was filled from the stored row in
        // onCreate or set by a gender button.
        if (name.equals("") || ageOfPerson.equals("") || weightOfPerson.equals("")|| genderOfPerson.equals("")|| height.equals("")|| activityLevel.equals("")){
            Toast.makeText(getApplicationContext(), "You cannot save blank values",
                    Toast.LENGTH_SHORT).show();
            db.close();
            flag = false;
        }else{
            db.execSQL(query, new Object[]{name, ageOfPerson, genderOfPerson, height, weightOfPerson, activityLevel});
            Toast.makeText(getApplicationContext(), "Profile updated Successfully",
                    Toast.LENGTH_SHORT).show();
            db.close();
            flag = true;
        }
        return flag;
    }
    /**
     * Reopens the handle that createDatabase and the save methods close. Callers must close it
     * again themselves, or through insertIntoDB or updateToDB.
     */
    protected void openDatabase(){
        db = openOrCreateDatabase("PersonDB", Context.MODE_PRIVATE, null);
    }
    /**
     * Back asks for confirmation instead of closing the activity straight away.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Do you want to Exit?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // moveTaskToBack(true) sends the whole task to the background without
                        // finishing this activity, so its state is kept.
                        moveTaskToBack(true);
                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Toast.makeText(Welcome.this, "Good Choice!!", Toast.LENGTH_SHORT).show();
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // The dialog's buttons can only be fetched once it is showing, so the bold style and
        // 30-pixel text size are applied in onShow.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d){
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
            }
        });
        alertDialog.show();
    }
    /**
     * Restores the combined name and the dialog flag from the bundle. Bundle getters return null
     * or false for keys that were never stored.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fullName = savedInstanceState.getString("savedName");
        dialogHide = savedInstanceState.getBoolean("hideFlag");
    }
}
