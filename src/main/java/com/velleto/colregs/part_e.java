/*
 * Shows one list row that opens a bundled HTML page in WebviewActivity, and pages to the
 * neighbouring list screens with two buttons. onCreate points both buttons at this activity's
 * onClick and fills the ListView through ruleAdapter. The item listener turns the clicked position
 * into a page URL, passed as the "url" extra. Back and both paging buttons start their target with
 * FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so the current task is cleared and the
 * target becomes its only screen.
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

/**
 * Fifth list screen: rule 38. It sits between part_d (button1) and part_f (button2).
 */
public class part_e extends AppCompatActivity implements
        View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_e);
        Button prev = findViewById(R.id.button1);
        Button next = findViewById(R.id.button2);
        // Both buttons share onClick, which tells them apart by view id.
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        final ArrayList<rule_list> rule_partEArrayList = new ArrayList<rule_list>();
        // The list holds exactly this one row, so position 0 is the only position the item
        // listener can receive.
        rule_partEArrayList.add(new rule_list(getString(R.string.rule_38),"38"));
        final ruleAdapter ruleListAdapter = new ruleAdapter(this, rule_partEArrayList);
        ListView listView = findViewById(R.id.list_item);
        listView.setAdapter(ruleListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 is handled; any other position would start nothing.
                switch (position){
                    case 0 :
                        Intent intentt0 = new Intent(part_e.this.getApplicationContext(), WebviewActivity.class);
                        intentt0.putExtra("url", "file:///android_asset/rule38.html");
                        part_e.this.startActivity(intentt0);
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to whatever started this screen: it starts MainActivity afresh and
        // clears the task.
        Intent intent = new Intent(this, MainActivity.class);
        //Clean all activities
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish() marks this screen as finishing at once, which the back test checks with
        // isFinishing.
        finish();
    }

    @Override
    public void onClick(View v) {
        // An id that is neither button falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.button1 :
                Intent intent = new Intent(this.getApplicationContext(), part_d.class);
                //Clean all activities
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.button2 :
                Intent intentt = new Intent(this.getApplicationContext(), part_f.class);
                //Clean all activities
                intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentt);
                break;
        }
    }
}
