/*
 * Lists rules 32 to 37 as six entries from string resources and opens the tapped rule's bundled
 * HTML page in WebviewActivity, choosing the page by row position. Unlike the earlier part screens
 * it has three buttons: button1 back to part_c, button2 on to part_e and button3 to part_annexes.
 * Button and back-key navigation start their target in a cleared task, while rule pages open on
 * top of this screen.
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

public class part_d extends AppCompatActivity implements
        View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_d);
        Button prev = findViewById(R.id.button1);
        Button annexes = findViewById(R.id.button3);
        Button next = findViewById(R.id.button2);
        // All three buttons share onClick; the order of these registrations does not matter.
        annexes.setOnClickListener(this);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // Position 0 is rule 32 and position 5 is rule 37, so the add order here fixes which page
        // each row opens.
        final ArrayList<rule_list> rule_partDArrayList = new ArrayList<rule_list>();
        rule_partDArrayList.add(new rule_list(getString(R.string.rule_32),"32"));
        rule_partDArrayList.add(new rule_list(getString(R.string.rule_33),"33"));
        rule_partDArrayList.add(new rule_list(getString(R.string.rule_34),"34"));
        rule_partDArrayList.add(new rule_list(getString(R.string.rule_35),"35"));
        rule_partDArrayList.add(new rule_list(getString(R.string.rule_36),"36"));
        rule_partDArrayList.add(new rule_list(getString(R.string.rule_37),"37"));
        final ruleAdapter ruleListAdapter = new ruleAdapter(this, rule_partDArrayList);
        ListView listView = findViewById(R.id.list_item);
        listView.setAdapter(ruleListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rule number is position plus 32: the third row, position 2, loads rule34.html; a
                // position with no case opens nothing.
                switch (position){
                    case 0 :
                        // Rule pages are started without task flags, so back from WebviewActivity
                        // returns to this list.
                        Intent intentt0 = new Intent(part_d.this.getApplicationContext(), WebviewActivity.class);
                        intentt0.putExtra("url", "file:///android_asset/rule32.html");
                        part_d.this.startActivity(intentt0);
                        break;
                    case 1 :
                        Intent intentt1 = new Intent(part_d.this.getApplicationContext(), WebviewActivity.class);
                        intentt1.putExtra("url", "file:///android_asset/rule33.html");
                        part_d.this.startActivity(intentt1);
                        break;
                    case 2:
                        Intent intentt2 = new Intent(part_d.this.getApplicationContext(), WebviewActivity.class);
                        intentt2.putExtra("url", "file:///android_asset/rule34.html");
                        part_d.this.startActivity(intentt2);
                        break;
                    case 3:
                        Intent intentt3 = new Intent(part_d.this.getApplicationContext(), WebviewActivity.class);
                        intentt3.putExtra("url", "file:///android_asset/rule35.html");
                        part_d.this.startActivity(intentt3);
                        break;
                    case 4:
                        Intent intentt4 = new Intent(part_d.this.getApplicationContext(), WebviewActivity.class);
                        intentt4.putExtra("url", "file:///android_asset/rule36.html");
                        part_d.this.startActivity(intentt4);
                        break;
                    case 5:
                        Intent intentt5 = new Intent(part_d.this.getApplicationContext(), WebviewActivity.class);
                        intentt5.putExtra("url", "file:///android_asset/rule37.html");
                        part_d.this.startActivity(intentt5);
                        break;

                }

            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back clears the task and starts MainActivity, skipping the part screens visited before.
        Intent intent = new Intent(this, MainActivity.class);
        //Clean all activities
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish closes this activity explicitly as well.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Three button ids are handled here, and button3 leads to part_annexes.
        switch (v.getId()){
            case R.id.button1 :
                // button1 returns to part_c as a new instance in a cleared task.
                Intent intent = new Intent(this.getApplicationContext(), part_c.class);
                //Clean all activities
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.button2 :
                // button2 continues to part_e, again dropping this screen from the task.
                Intent intentt = new Intent(this.getApplicationContext(), part_e.class);
                //Clean all activities
                intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentt);
                break;
            case R.id.button3 :
                // button3 opens the annex list, whose own button leads on to part_f.
                Intent intentnt = new Intent(this.getApplicationContext(), part_annexes.class);
                //Clean all activities
                intentnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentnt);
                break;
        }
    }
}
