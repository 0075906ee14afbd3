/*
 * Lists four annex entries built from string resources, labelled with the Roman numerals "I" to
 * "IV", and opens the tapped one in WebviewActivity from its asset HTML page. Row order and the
 * switch in onItemClick must stay aligned, because the position alone picks the page. button1
 * starts part_f and the back key returns to MainActivity, each with flags that clear the current
 * task first.
 */
package com.velleto.colregs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class part_annexes extends AppCompatActivity implements
        View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_annexes);
        Button prev = findViewById(R.id.button1);
        prev.setOnClickListener(this);

        // Each entry pairs an annex title string with its numeral; position 0 here is annex I,
        // matching annex1.html below.
        final ArrayList<rule_list> rule_partAnnexArrayList = new ArrayList<rule_list>();
        rule_partAnnexArrayList.add(new rule_list(getString(R.string.annex_1),"I"));
        rule_partAnnexArrayList.add(new rule_list(getString(R.string.annex_2),"II"));
        rule_partAnnexArrayList.add(new rule_list(getString(R.string.annex_3),"III"));
        rule_partAnnexArrayList.add(new rule_list(getString(R.string.annex_4),"IV"));
        final ruleAdapter ruleListAdapter = new ruleAdapter(this, rule_partAnnexArrayList);
        ListView listView = findViewById(R.id.list_item);
        listView.setAdapter(ruleListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 map to annex1.html through annex4.html, one above the index;
                // any other position does nothing.
                switch (position){
                    case 0 :
                        Intent intent = new Intent(part_annexes.this.getApplicationContext(), WebviewActivity.class);
                        intent.putExtra("url", "file:///android_asset/annex1.html");
                        part_annexes.this.startActivity(intent);
                        break;
                    case 1 :
                        Intent intentt1 = new Intent(part_annexes.this.getApplicationContext(), WebviewActivity.class);
                        intentt1.putExtra("url", "file:///android_asset/annex2.html");
                        part_annexes.this.startActivity(intentt1);
                        break;
                    case 2:
                        Intent intentt2 = new Intent(part_annexes.this.getApplicationContext(), WebviewActivity.class);
                        intentt2.putExtra("url", "file:///android_asset/annex3.html");
                        part_annexes.this.startActivity(intentt2);
                        break;
                    case 3:
                        Intent intentt3 = new Intent(part_annexes.this.getApplicationContext(), WebviewActivity.class);
                        intentt3.putExtra("url", "file:///android_asset/annex4.html");
                        part_annexes.this.startActivity(intentt3);
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this activity: it builds a fresh task holding only
        // MainActivity, then finishes this one.
        Intent intent = new Intent(this, MainActivity.class);
        //Clean all activities
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button1 :
                // The button held in prev leads to part_f, with NEW_TASK and CLEAR_TASK so that
                // this screen is dropped rather than stacked under it.
                Intent intent = new Intent(this.getApplicationContext(), part_f.class);
                //Clean all activities
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }

    }
}
