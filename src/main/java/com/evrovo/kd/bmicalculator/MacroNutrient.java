/*
 * Shows daily protein, carbohydrate and fat targets in grams for the person stored in the local
 * PersonDB database, next to a fixed pie chart of the 30/35/35 percent split. onCreate builds the
 * chart series and wires three goal buttons. It then reads the first person row and hands it to
 * showRecords, which derives resting calories from age, sex, height and weight, scales them by
 * activity level into activeCal and fills in the gram figures. The button listeners reuse
 * activeCal, shifting it 500 kcal down or up, so they depend on showRecords having run first.
 * onResume creates and attaches the chart view once, and repaints it on later resumes.
 */
package com.evrovo.kd.bmicalculator;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * The cursor and database are open only during onCreate, while activeCal and reqMacro persist for
 * the click handlers.
 */
public class MacroNutrient extends AppCompatActivity {

    private SQLiteDatabase db;
    private Cursor c;
    /**
     * BMR and activeCal hold whole-number kilocalories as strings, so every use parses them back
     * with Float.parseFloat; activeCal starts as BMR and is then replaced by the activity-scaled
     * value.
     */
    private String BMR,activeCal,activitySel;
    /**
     * This is the goal used for the first gram figures. showRecords compares it with
     * equalsIgnoreCase, so the capitalised default matches the maintain branch; the buttons later
     * overwrite it in lower case.
     */
    private String reqMacro="Maintain";
    /**
     * Stays null until onResume, so the repaint check in onCreate does nothing on first launch.
     */
    private GraphicalView mChartView;
    /**
     * Pie data with one slice per macronutrient, filled in onCreate from the static tables at the
     * bottom of the class.
     */
    private CategorySeries mSeries = new CategorySeries("");
    private static final String SELECT_SQL = "SELECT * FROM person";
    private DefaultRenderer mRenderer = new DefaultRenderer();

    protected void openDatabase() {
        // A new handle is opened on each call; onCreate closes it as soon as the row has been
        // read.
        db = openOrCreateDatabase("PersonDB", android.content.Context.MODE_PRIVATE, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_macronutrient);
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        extra.getInt("id");

        Button maintain = (Button) findViewById(R.id.maintain);
        Button cutting = (Button) findViewById(R.id.cutting);
        Button bulking = (Button) findViewById(R.id.bulking);
        final TextView protein =(TextView) findViewById(R.id.protxt);
        final TextView carbs = (TextView)findViewById(R.id.carbtxt);
        final TextView fat = (TextView)findViewById(R.id.fattxt);
        final TextView calorie=(TextView)findViewById(R.id.macro);

        // Labels and legend are hidden, so the slice names built below are not drawn; slice
        // details come from the click toasts set up in onResume instead.
        mRenderer.setChartTitleTextSize(20);
        mRenderer.setMargins(new int[]{20, 30, 15, 0});
        mRenderer.setScale(1f);
        mRenderer.setShowLabels(false);
        mRenderer.setShowLegend(false);
        mRenderer.setStartAngle(90);

        // Adds one slice per VALUES entry, labelled like "Protein 30.0" because a double is
        // appended. The colour index (itemCount - 1) % COLORS.length equals i here, so slice i
        // gets COLORS[i]. The three static arrays must stay the same length and order.
        for (int i = 0; i < VALUES.length; i++) {
            mSeries.add(NAME_LIST[i] + " " + VALUES[i], VALUES[i]);
            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
            renderer.setColor(COLORS[(mSeries.getItemCount() - 1) % COLORS.length]);
            mRenderer.addSeriesRenderer(renderer);
        }

        if (mChartView != null) {
            mChartView.repaint();
        }


        maintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch always matches because this listener is attached only to the maintain
                // button. Grams come from splitting activeCal 30/35/35, then dividing by 4 kcal/g
                // for protein and carbs and 9 kcal/g for fat, using integer division: 2000 kcal
                // gives 150, 175 and 77 g.
                switch (v.getId()) {
                    case R.id.maintain:
                        reqMacro = "maintain";
                        protein.setText(String.valueOf((int)((Float.parseFloat(activeCal)*0.30))/4)+"gram/day");
                        carbs.setText(String.valueOf((int)((Float.parseFloat(activeCal)*0.35))/4)+"gram/day");
                        fat.setText(String.valueOf((int)((Float.parseFloat(activeCal)*0.35))/9)+"gram/day");
                        calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+activeCal );
                        ((Button) v).setTextColor(Color.parseColor("#000000"));
                        // The selected button turns black and the other two turn white, marking
                        // the current goal.
                        cutting.setTextColor(Color.parseColor("#FFFFFF"));
                        bulking.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                }
            }
        });

        cutting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cutting:
                        reqMacro = "cutting";
                        // Cutting subtracts 500 kcal before the split: 2000 becomes 1500, so
                        // protein is (int)(450.0)/4 = 112 g. activeCal itself is not changed, so
                        // repeated clicks do not stack.
                        protein.setText(String.valueOf((int)((Float.parseFloat(activeCal)-500)*0.30)/4)+"gram/day");
                        carbs.setText(String.valueOf((int)((Float.parseFloat(activeCal)-500)*0.35)/4)+"gram/day");
                        fat.setText(String.valueOf((int)((Float.parseFloat(activeCal)-500)*0.35)/9)+"gram/day");
                        // Here the cast applies before the subtraction: activeCal is truncated
                        // first, then 500 is taken off.
                        calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+((int)Float.parseFloat(activeCal)-500)   );
                        maintain.setTextColor(Color.parseColor("#FFFFFF"));
                        ((Button) v).setTextColor(Color.parseColor("#000000"));
                        bulking.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                }
            }
        });

        bulking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bulking:
                        reqMacro = "bulking";
                        // Bulking adds 500 kcal: 2000 becomes 2500, giving 187 g protein, 218 g
                        // carbs and 97 g fat.
                        protein.setText(String.valueOf((int)((Float.parseFloat(activeCal)+500)*0.30)/4)+"gram/day");
                        carbs.setText(String.valueOf((int)((Float.parseFloat(activeCal)+500)*0.35)/4)+"gram/day");
                        fat.setText(String.valueOf((int)((Float.parseFloat(activeCal)+500)*0.35)/9)+"gram/day");
                        calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+((int)Float.parseFloat(activeCal)+500)  );
                        maintain.setTextColor(Color.parseColor("#FFFFFF"));
                        cutting.setTextColor(Color.parseColor("#FFFFFF"));
                        ((Button) v).setTextColor(Color.parseColor("#000000"));
                        break;
                }
            }
        });

        openDatabase();
        // Only the first row of person is used. showRecords reads from c, so it must run before
        // c.close(); with an empty table, moveToFirst returns false and no row is positioned for
        // it to read.
        c = db.rawQuery(SELECT_SQL, null);
        c.moveToFirst();
        showRecords();
        c.close();
        db.close();
    }

    protected void showRecords() {
       // Columns are read by position, 2 through 6, as age, sex, height, weight and activity text,
       // all as strings parsed below. A non-numeric value makes parseFloat or parseInt throw.
       String age = c.getString(2);
       String sex = c.getString(3);
       String ht = c.getString(4);
       String wt = c.getString(5);
       String activitytype = c.getString(6);
       float weight = Float.parseFloat(wt);
       float height = Float.parseFloat(ht);
       int person_age = Integer.parseInt(age);

       TextView calorie =(TextView)findViewById(R.id.macro);
       TextView protein =(TextView) findViewById(R.id.protxt);
       TextView carbs = (TextView)findViewById(R.id.carbtxt);
       TextView fat = (TextView)findViewById(R.id.fattxt);

        // Mifflin-St Jeor resting energy: 10*weight + 6.25*height - 5*age, plus 5 for "male" in
        // any case and minus 161 for anything else. Male, 70, 175 and 30 give 1648.75, truncated
        // to 1648.
        if(sex.equalsIgnoreCase("male")){
            BMR=String.valueOf((int) ((10 * weight) + (6.25 * height) - (5 * person_age) + 5));
            activeCal=BMR;
        }
        else{
            BMR=String.valueOf((int) ((10 * weight) + (6.25 * height) - (5 * person_age) - 161));
            activeCal=BMR;
        }
        // Multiplies BMR by the factor for the stored activity text, which must match one of these
        // labels exactly apart from case; 1648 with sedentary gives 1977. With no match, activeCal
        // keeps the plain BMR and the calorie line is left unchanged.
        if (activitytype.equalsIgnoreCase("Sedentary (office job)"))
        {
            activitySel="S";
            calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+String.valueOf((int) (Float.parseFloat(BMR) *1.2 )));
            activeCal = String.valueOf((int) (Float.parseFloat(BMR) *1.2));
        }
        else if(activitytype.equalsIgnoreCase("Light Exercise (1-2 days/week)"))
        {
            activitySel="L";
            calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+String.valueOf((int) (Float.parseFloat(BMR) * 1.375 )));
            activeCal = String.valueOf((int) (Float.parseFloat(BMR) *1.375));
        }
        else if(activitytype.equalsIgnoreCase("Moderate Exercise (3-5 days/week)"))
        {
            activitySel="M";
            calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+String.valueOf((int) (Float.parseFloat(BMR) * 1.55  )));
            activeCal = String.valueOf((int) (Float.parseFloat(BMR) * 1.55 ));
        }
        else if(activitytype.equalsIgnoreCase("Heavy Exercise (6-7 days/week)"))
        {
            activitySel="H";
            calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+String.valueOf((int) (Float.parseFloat(BMR) *1.725 )));
            activeCal = String.valueOf((int) (Float.parseFloat(BMR) *1.725 ));
        }
        else if(activitytype.equalsIgnoreCase("Athlete (2x per day)"))
        {
            activitySel="A";
            calorie.setText("Macronutrient values reflect your " +reqMacro +" calories of "+String.valueOf((int) (Float.parseFloat(BMR) *1.9 )));
            activeCal = String.valueOf((int) (Float.parseFloat(BMR) *1.9 ));
        }

        // Repeats the button handlers' arithmetic so the first view reflects reqMacro; on first
        // launch this takes the maintain branch because of the field's default.
        if(reqMacro.equalsIgnoreCase("maintain")){
            protein.setText(String.valueOf((int)((Float.parseFloat(activeCal)*0.30))/4)+"gram/day");
            carbs.setText(String.valueOf((int)((Float.parseFloat(activeCal)*0.35))/4)+"gram/day");
            fat.setText(String.valueOf((int)((Float.parseFloat(activeCal)*0.35))/9)+"gram/day");
        }
        else if(reqMacro.equalsIgnoreCase("cutting")){
            protein.setText(String.valueOf((int)((Float.parseFloat(activeCal)-500)*0.30)/4)+"gram/day");
            carbs.setText(String.valueOf((int)((Float.parseFloat(activeCal)-500)*0.35)/4)+"gram/day");
            fat.setText(String.valueOf((int)((Float.parseFloat(activeCal)-500)*0.35)/9)+"gram/day");
        }
        else if(reqMacro.equalsIgnoreCase("bulking")){
            protein.setText(String.valueOf((int)((Float.parseFloat(activeCal)+500)*0.30)/4)+"gram/day");
            carbs.setText(String.valueOf((int)((Float.parseFloat(activeCal)+500)*0.35)/4)+"gram/day");
            fat.setText(String.valueOf((int)((Float.parseFloat(activeCal)+500)*0.35)/9)+"gram/day");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chart view is built and added to the layout only once; creating a new view on each
        // resume would put another chart into the layout, so later resumes just repaint.
        if (mChartView == null) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
            mChartView = ChartFactory.getPieChartView(this, mSeries, mRenderer);
            // Enables slice selection on the renderer so getCurrentSeriesAndPoint can report the
            // touched slice; the buffer widens the area around a touch that still selects it.
            mRenderer.setClickEnabled(true);
            mRenderer.setSelectableBuffer(10);
            mChartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns null when the touch hit no slice. The point index follows the order
                    // slices were added (0 protein, 1 carbs, 2 fat), and getValue returns the
                    // VALUES percentage, so a tap on the first slice shows "Protein  : 30.0%".
                    SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
                    if (seriesSelection == null) {
                        Toast.makeText(MacroNutrient.this, "No chart was clicked", Toast.LENGTH_SHORT).show();
                    } else {
                       if(seriesSelection.getPointIndex() + 1==1){
                           Toast.makeText(MacroNutrient.this, "Protein"+"  : "+seriesSelection.getValue()+"%", Toast.LENGTH_SHORT).show();
                       }
                       else if(seriesSelection.getPointIndex() + 1==2){
                           Toast.makeText(MacroNutrient.this, "Carbs"+"  : "+seriesSelection.getValue()+"%", Toast.LENGTH_SHORT).show();
                       }
                       else if(seriesSelection.getPointIndex() + 1==3){
                           Toast.makeText(MacroNutrient.this, "Fat"+"  : "+seriesSelection.getValue()+"%", Toast.LENGTH_SHORT).show();
                       }

                    }
                }
            });
            mChartView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses the same lookup as a tap; it returns true to consume the long press
                    // when a slice was hit, and false to leave it unhandled.
                    SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
                    if (seriesSelection == null) {
                        Toast.makeText(MacroNutrient.this, "No chart was clicked", Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        // Display the macronutrient percentage targets for proteins, carbs, and fats
                        if(seriesSelection.getPointIndex() + 1==1){
                            Toast.makeText(MacroNutrient.this, "Protein"+"  : "+seriesSelection.getValue()+"%", Toast.LENGTH_SHORT).show();
                        }
                        else if(seriesSelection.getPointIndex() + 1==2){
                            Toast.makeText(MacroNutrient.this, "Carbs"+"  : "+seriesSelection.getValue()+"%", Toast.LENGTH_SHORT).show();
                        }
                        else if(seriesSelection.getPointIndex() + 1==3){
                            Toast.makeText(MacroNutrient.this, "Fat"+"  : "+seriesSelection.getValue()+"%", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                }
            });
            // Makes the chart fill its container in both directions.
            layout.addView(mChartView,new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            mChartView.repaint();
        }
    }

    /**
     * Parallel static tables: slice i uses COLORS[i], VALUES[i] and NAME_LIST[i]. VALUES holds the
     * same percentages as the 0.30/0.35/0.35 factors in the gram formulas, but those factors are
     * written out separately, so changing VALUES alters only the chart.
     */
    private static int[] COLORS = {Color.rgb(9, 112, 16), Color.rgb(42, 42, 168), Color.rgb(168, 42, 126)};
    private static double[] VALUES = new double[]{30, 35,35};
    private static String[] NAME_LIST = new String[]{"Protein","Carbohydrate", "Fat"};
}
