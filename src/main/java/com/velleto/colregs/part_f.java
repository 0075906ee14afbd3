/*
 * Shows a list of rules 39, 40 and 41 through ruleAdapter, and opens the tapped rule's bundled
 * HTML page in WebviewActivity by passing its asset path as the "url" extra. The two buttons move
 * to the part_e and part_annexes screens, and the back key returns to MainActivity. All three
 * start their target in a new task and clear the current one, so this screen is not left on the
 * back stack.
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

public class part_f extends AppCompatActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_f);

        Button b1= findViewById(R.id.button1);
        Button b2= findViewById(R.id.button2);

        b1.setOnClickListener(this);
        b2.setOnClickListener(this);

        // Insertion order fixes each row's position, which the click switch below maps to a page:
        // position 0 is rule 39, 1 is rule 40 and 2 is rule 41. Adding or reordering rows means
        // updating the switch too.
        ArrayList<rule_list> array_rules=new ArrayList<rule_list>();

        array_rules.add(new rule_list(getString(R.string.rule_39),"39"));
        array_rules.add(new rule_list(getString(R.string.rule_40),"40"));
        array_rules.add(new rule_list(getString(R.string.rule_41),"41"));

        final ruleAdapter ruleListAdapter=new ruleAdapter(this,array_rules);
        ListView listView= findViewById(R.id.list_item);
        listView.setAdapter(ruleListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
                // Positions other than 0 to 2 match no case, so such a tap does nothing.
                switch (position)
                {
                    case 0:
                        Intent rule39=new Intent(getApplicationContext(),WebviewActivity.class);
                        rule39.putExtra("url","file:///android_asset/rule39.html");
                        startActivity(rule39);
                        break;

                    case 1:
                        Intent rule40=new Intent(getApplicationContext(),WebviewActivity.class);
                        rule40.putExtra("url","file:///android_asset/rule40.html");
                        startActivity(rule40);
                        break;

                    case 2:
                        Intent rule41=new Intent(getApplicationContext(),WebviewActivity.class);
                        rule41.putExtra("url","file:///android_asset/rule41.html");
                        startActivity(rule41);
                        break;
                }
            }
        });
    }

    /**
     * Replaces the default back behaviour: the two flags make MainActivity the root of a fresh
     * task, and finish ends this instance.
     */
    @Override
    public void onBackPressed() {
        Intent nav = new Intent(part_f.this, MainActivity.class);
        nav.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        nav.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        part_f.this.startActivity(nav);
        part_f.this.finish();
    }
    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view ID decides which screen is opened.
        switch (v.getId()){
            case R.id.button1: //the new activity starts in a fresh task, clearing the current one
                Intent go_part_e = new Intent(getApplicationContext(),part_e.class);
                go_part_e.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                go_part_e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(go_part_e);
                break;

            case R.id.button2:
                Intent part_annexes= new Intent(getApplicationContext(), com.velleto.colregs.part_annexes.class);
                part_annexes.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                part_annexes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(part_annexes);
                break;
        }
    }
}
