/*
 * Lists rules 4 to 19 as sixteen entries built from string resources and opens the tapped rule's
 * local HTML page in WebviewActivity. onItemClick derives the page only from the row position, so
 * the list built in onCreate and the switch must stay in the same order. button1 and button2 step
 * to part_a and part_c, and the back key goes to MainActivity. All three start their target in a
 * freshly cleared task, so the screen being left is not kept beneath the next one.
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

public class part_b extends AppCompatActivity implements
        View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide button1, button2 and list_item; findViewById returns null for a
        // missing id, and the listener calls below would then throw.
        setContentView(R.layout.part_b);
        Button prev = findViewById(R.id.button1);
        // button1 steps back a part and button2 forward; both are handled by onClick below.
        Button next = findViewById(R.id.button2);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // Each entry pairs a rule title from resources with its rule number as text. The add order
        // fixes each row's position, starting at 0 for rule 4.
        final ArrayList<rule_list> rule_partBArrayList = new ArrayList<rule_list>();
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_4),"4"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_5),"5"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_6),"6"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_7),"7"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_8),"8"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_9),"9"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_10),"10"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_11),"11"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_12),"12"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_13),"13"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_14),"14"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_15),"15"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_16),"16"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_17),"17"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_18),"18"));
        rule_partBArrayList.add(new rule_list(getString(R.string.rule_19),"19"));
        final ruleAdapter ruleListAdapter = new ruleAdapter(this, rule_partBArrayList);
        ListView listView = findViewById(R.id.list_item);
        listView.setAdapter(ruleListAdapter);
        // Inside this anonymous listener, part_b.this is used to reach the activity, because plain
        // this refers to the listener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rule number is position plus 4: tapping the eighth row, position 7, falls into
                // case 7 and loads rule11.html.
                switch (position){
                    case 0 :
                        // The application context only names the target class here; the activity's
                        // own startActivity launches it.
                        Intent intentt0 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt0.putExtra("url", "file:///android_asset/rule4.html");
                        part_b.this.startActivity(intentt0);
                        break;
                    case 1 :
                        Intent intentt1 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt1.putExtra("url", "file:///android_asset/rule5.html");
                        part_b.this.startActivity(intentt1);
                        break;
                    case 2:
                        Intent intentt2 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt2.putExtra("url", "file:///android_asset/rule6.html");
                        part_b.this.startActivity(intentt2);
                        break;
                    case 3:
                        Intent intentt3 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt3.putExtra("url", "file:///android_asset/rule7.html");
                        part_b.this.startActivity(intentt3);
                        break;
                    // Position 4 is the fifth row, rule 8, following the same plus-4 offset.
                    case 4:
                        Intent intentt4 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt4.putExtra("url", "file:///android_asset/rule8.html");
                        part_b.this.startActivity(intentt4);
                        break;
                    case 5:
                        Intent intentt5 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt5.putExtra("url", "file:///android_asset/rule9.html");
                        part_b.this.startActivity(intentt5);
                        break;
                    case 6:
                        Intent intentt6 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt6.putExtra("url", "file:///android_asset/rule10.html");
                        part_b.this.startActivity(intentt6);
                        break;
                    case 7:
                        Intent intentt7 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt7.putExtra("url", "file:///android_asset/rule11.html");
                        part_b.this.startActivity(intentt7);
                        break;
                    case 8:
                        Intent intentt8 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt8.putExtra("url", "file:///android_asset/rule12.html");
                        part_b.this.startActivity(intentt8);
                        break;
                    // Position 9 gives rule 13; the offset only stays right while no row is
                    // inserted before it in onCreate.
                    case 9:
                        Intent intentt9 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt9.putExtra("url", "file:///android_asset/rule13.html");
                        part_b.this.startActivity(intentt9);
                        break;
                    // Position 10 opens rule14.html, again position plus 4.
                    case 10:
                        Intent intentt10 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt10.putExtra("url", "file:///android_asset/rule14.html");
                        part_b.this.startActivity(intentt10);
                        break;
                    case 11:
                        Intent intentt11 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt11.putExtra("url", "file:///android_asset/rule15.html");
                        part_b.this.startActivity(intentt11);
                        break;
                    case 12:
                        Intent intentt12 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt12.putExtra("url", "file:///android_asset/rule16.html");
                        part_b.this.startActivity(intentt12);
                        break;
                    case 13:
                        Intent intentt13 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt13.putExtra("url", "file:///android_asset/rule17.html");
                        part_b.this.startActivity(intentt13);
                        break;
                    case 14:
                        Intent intentt14 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt14.putExtra("url", "file:///android_asset/rule18.html");
                        part_b.this.startActivity(intentt14);
                        break;
                    // Position 15 is the last of the sixteen rows, rule 19; a position past it
                    // matches no case and nothing opens.
                    case 15:
                        Intent intentt15 = new Intent(part_b.this.getApplicationContext(), WebviewActivity.class);
                        intentt15.putExtra("url", "file:///android_asset/rule19.html");
                        part_b.this.startActivity(intentt15);
                        break;
                }

            }
        });

    }
    @Override
    public void onBackPressed() {
        // Back skips any earlier part screens and goes straight to MainActivity, because the flags
        // below clear the task before it starts.
        Intent intent = new Intent(this, MainActivity.class);
        //Clean all activities
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish ends this activity explicitly, in addition to the task clear.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only button1 and button2 register this listener in onCreate, so other ids fall through
        // without effect.
        switch (v.getId()){
            case R.id.button1 :
                // button1 steps back to part_a. CLEAR_TASK with NEW_TASK drops this screen instead
                // of keeping it under part_a, so back there leads to MainActivity through part_a's
                // own handler.
                Intent intent = new Intent(this.getApplicationContext(), part_a.class);
                //Clean all activities
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.button2 :
                // button2 steps forward to part_c with the same flag pair, so moving through the
                // part screens does not build up a back stack.
                Intent intentt = new Intent(this.getApplicationContext(), part_c.class);
                //Clean all activities
                intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentt);
                break;
        }
    }
}
