/*
 * Lists rules 20 to 31 as twelve entries from string resources and opens the tapped rule's bundled
 * HTML page in WebviewActivity. The switch in onItemClick picks the page from the row position
 * alone, so it depends on the add order in onCreate. button1 goes back to part_b, button2 on to
 * part_d, and the back key to MainActivity, each by starting the target in a cleared task.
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

public class part_c extends AppCompatActivity implements
        View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to supply button1, button2 and list_item, as findViewById gives null for
        // an absent id and the calls below would fail.
        setContentView(R.layout.part_c);
        Button prev = findViewById(R.id.button1);
        // prev and next are only local names; onClick tells the two buttons apart by id.
        Button next = findViewById(R.id.button2);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // Rows are added from rule 20 upward, so position 0 is rule 20 and position 11 is rule 31.
        final ArrayList<rule_list> rule_partCArrayList = new ArrayList<rule_list>();
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_20),"20"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_21),"21"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_22),"22"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_23),"23"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_24),"24"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_25),"25"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_26),"26"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_27),"27"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_28),"28"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_29),"29"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_30),"30"));
        rule_partCArrayList.add(new rule_list(getString(R.string.rule_31),"31"));
        final ruleAdapter ruleListAdapter = new ruleAdapter(this, rule_partCArrayList);
        ListView listView = findViewById(R.id.list_item);
        listView.setAdapter(ruleListAdapter);
        // Inside the anonymous listener, part_c.this is needed to reach the activity, since plain
        // this is the listener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rule number is position plus 20: the sixth row, position 5, lands in case 5 and
                // loads rule25.html.
                switch (position){
                    case 0 :
                        // The application context here only names the target class; the activity's
                        // own startActivity launches it.
                        Intent intentt0 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt0.putExtra("url", "file:///android_asset/rule20.html");
                        part_c.this.startActivity(intentt0);
                        break;
                    case 1 :
                        Intent intentt1 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt1.putExtra("url", "file:///android_asset/rule21.html");
                        part_c.this.startActivity(intentt1);
                        break;
                    case 2:
                        Intent intentt2 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt2.putExtra("url", "file:///android_asset/rule22.html");
                        part_c.this.startActivity(intentt2);
                        break;
                    // Position 3 loads rule23.html.
                    case 3:
                        Intent intentt3 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt3.putExtra("url", "file:///android_asset/rule23.html");
                        part_c.this.startActivity(intentt3);
                        break;
                    case 4:
                        Intent intentt4 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt4.putExtra("url", "file:///android_asset/rule24.html");
                        part_c.this.startActivity(intentt4);
                        break;
                    case 5:
                        Intent intentt5 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt5.putExtra("url", "file:///android_asset/rule25.html");
                        part_c.this.startActivity(intentt5);
                        break;
                    case 6:
                        Intent intentt6 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt6.putExtra("url", "file:///android_asset/rule26.html");
                        part_c.this.startActivity(intentt6);
                        break;
                    case 7:
                        Intent intentt7 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt7.putExtra("url", "file:///android_asset/rule27.html");
                        part_c.this.startActivity(intentt7);
                        break;
                    // Position 8 gives rule28.html, following the same plus-20 offset.
                    case 8:
                        Intent intentt8 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt8.putExtra("url", "file:///android_asset/rule28.html");
                        part_c.this.startActivity(intentt8);
                        break;
                    case 9:
                        Intent intentt9 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt9.putExtra("url", "file:///android_asset/rule29.html");
                        part_c.this.startActivity(intentt9);
                        break;
                    // Position 10 gives rule 30.
                    case 10:
                        Intent intentt10 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt10.putExtra("url", "file:///android_asset/rule30.html");
                        part_c.this.startActivity(intentt10);
                        break;
                    // The last case, position 11, is rule 31. Any later position has no case and
                    // opens nothing, so a row added in onCreate also needs a case here.
                    case 11:
                        Intent intentt11 = new Intent(part_c.this.getApplicationContext(), WebviewActivity.class);
                        intentt11.putExtra("url", "file:///android_asset/rule31.html");
                        part_c.this.startActivity(intentt11);
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to MainActivity; the flag pair below clears the task first, so
        // earlier part screens are not revisited.
        Intent intent = new Intent(this, MainActivity.class);
        //Clean all activities
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish also closes this activity explicitly.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both buttons registered in onCreate share this handler and are told apart by view id.
        switch (v.getId()){
            case R.id.button1 :
                // button1, the previous step, restarts part_b in a cleared task rather than
                // returning to an existing copy.
                Intent intent = new Intent(this.getApplicationContext(), part_b.class);
                //Clean all activities
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.button2 :
                // button2 moves forward to part_d with the same flags, leaving no part_c beneath
                // it.
                Intent intentt = new Intent(this.getApplicationContext(), part_d.class);
                //Clean all activities
                intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentt);
                break;
        }
    }
}
