/*
 * Binds each Item to the platform's two-line list row, with the title on top and the value below,
 * and gives the row whose Item reports itself selected the accent colour as background.
 */
package com.evrovo.kd.bmicalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

//Shows each Item as a title and a value, marking the row of the person's activity level
public class ListAdapter extends ArrayAdapter<Item> {

    public ListAdapter(Context context, ArrayList<Item> items) {
        super(context, android.R.layout.simple_list_item_2, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Item item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getValue());
        if (item.isSelected()) {
            row.setBackgroundResource(R.color.colorAccent);
        } else {
            // Resource 0 clears the background; without this a recycled row could keep the accent
            // of the selected row it showed before.
            row.setBackgroundResource(0);
        }
        return row;
    }
}
