package com.evrovo.kd.bmicalculator;

//One row of the calorie list: its title, its value and the letter of the person's activity level
public class Item {

    private String title;
    private String value;
    private String activitySel;

    public Item(String title, String value, String activitySel) {
        this.title = title;
        this.value = value;
        this.activitySel = activitySel;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    //The row of the person's level is the one whose title starts with the activity letter
    public boolean isSelected() {
        return activitySel != null && title.startsWith(activitySel);
    }
}
