/*
 * Binds each rule_list to a row inflated from list_item, showing its name and number in two text
 * views.
 */
package com.velleto.colregs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ruleAdapter extends ArrayAdapter<rule_list> {
    public ruleAdapter(Context context, ArrayList<rule_list> rules) {
        // Resource 0 is passed because getView inflates its own layout instead of using the
        // adapter's default text view.
        super(context, 0, rules);
        }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        // A recycled row is reused as is; a new one is inflated only when the list has none to
        // give.
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
            }
        rule_list currentItem = getItem(position);
        TextView rule_name = listItemView.findViewById(R.id.rule_name);
        rule_name.setText(currentItem.getRuleName());

        TextView rule_number = listItemView.findViewById(R.id.rule_number);
        rule_number.setText(currentItem.getRuleNumber());
            return listItemView;
        }
    }
