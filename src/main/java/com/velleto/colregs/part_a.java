/*
 * Lists three rule entries built from string resources, labelled "1" to "3", in a ListView through
 * ruleAdapter. Tapping a row opens WebviewActivity on the matching rule page from the app's asset
 * folder. button1 starts part_b, and the back key returns to MainActivity. Both use task-clearing
 * flags, so the activity being left is not kept behind them.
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

public class part_a extends AppCompatActivity implements
        View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_a);

        Button next = findViewById(R.id.button1);
        next.setOnClickListener(this);

        // Entries must be added in this order, because onItemClick maps the tapped position
        // straight to a page: index 0 is rule 1. Adding or reordering rows means updating the
        // switch too.
        final ArrayList<rule_list> rule_partAArrayList = new ArrayList<rule_list>();
        rule_partAArrayList.add(new rule_list(getString(R.string.rule_1),"1"));
        rule_partAArrayList.add(new rule_list(getString(R.string.rule_2),"2"));
        rule_partAArrayList.add(new rule_list(getString(R.string.rule_3),"3"));
        final ruleAdapter ruleListAdapter = new ruleAdapter(this, rule_partAArrayList);
        ListView listView = findViewById(R.id.list_item);
        listView.setAdapter(ruleListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position with no case, such as a fourth row, opens nothing.
                switch (position){
                 case 0:
                     Intent intentt0 = new Intent(part_a.this.getApplicationContext(), WebviewActivity.class);
                     intentt0.putExtra("url", "file:///android_asset/rule1.html");
                     part_a.this.startActivity(intentt0);
                     break;

                    case 1:
                        Intent intentt1 = new Intent(part_a.this.getApplicationContext(), WebviewActivity.class);
                        intentt1.putExtra("url", "file:///android_asset/rule2.html");
                        part_a.this.startActivity(intentt1);
                    break;

                    case 2:
                        Intent intentt2 = new Intent(part_a.this.getApplicationContext(), WebviewActivity.class);
                        intentt2.putExtra("url", "file:///android_asset/rule3.html");
                        part_a.this.startActivity(intentt2);
                    break;
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        //Clean all activities
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Together with NEW_TASK this clears the whole current task before MainActivity starts, so
        // back from there cannot return to this list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button1 :
                // The same flag pair replaces the task with part_b, so part_a is not left on the
                // back stack.
                Intent intent = new Intent(this.getApplicationContext(), part_b.class);
                //Clean all activities
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
