/*
 * Presents a menu of parts that each open their own screen, and four rule buttons that each play,
 * pause and resume one bundled audio clip. A rule button click goes through onClick to
 * playPauseMedia. That method toggles the player already held for the rule. When none is held, it
 * calls the matching playSound method, which creates a player, stops the others and rebinds the
 * shared seek bar and time labels. Button colours follow state: green playing, yellow paused, red
 * stopped by another rule. PreferenceUtils must be initialised in onCreate before the rule key and
 * pause flag are saved through it.
 */
package com.velleto.colregs;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the one click listener for every part link and rule button, telling them apart by view
 * id in onClick.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * No colour is set on these before the first press; after that, playPauseMedia and the
     * playSound methods set green, yellow or red.
     */
    private Button ruleButton1,ruleButton2,ruleButton3,ruleButton4;
    private SeekBar seekbar;
    /**
     * songTime shows the current clip's total length and startTime its elapsed position, both
     * split into minutes and seconds.
     */
    private TextView songTime,startTime;
    /**
     * Each player is null until its button is first pressed. Starting any rule stops, releases and
     * nulls the other three, so after any playSound call at most one is non-null.
     */
    private MediaPlayer mediaPlayer1,mediaPlayer2,mediaPlayer3,mediaPlayer4;
    /**
     * Counts back presses since the activity last paused; onBackPressed goes home once this is
     * already 1 or more, so two presses in a row are needed.
     */
    public long backButtonCount = 0;
    /**
     * Built with no looper argument while the activity is constructed on the main thread, so the
     * update loop it runs stays on the UI thread and may touch views.
     */
    final Handler mHandler = new Handler();
    /**
     * Kept as a field so the submit listener can dismiss it; each feedback menu selection replaces
     * it with a new dialog.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any PreferenceUtils call, including the log lines below, because every
        // read and write reaches SharedPreferences through the context stored here.
        PreferenceUtils.init(getApplicationContext());
        setContentView(R.layout.activity_main);
        FirebaseAnalytics.getInstance(this);
        // The completion callback is empty, so the banner request below is sent without waiting
        // for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        TextView partA = findViewById(R.id.part_a);
        TextView partB = findViewById(R.id.part_b);
        TextView partC = findViewById(R.id.part_c);
        TextView partD = findViewById(R.id.part_d);
        TextView partE = findViewById(R.id.part_e);
        TextView partF = findViewById(R.id.part_f);
        TextView partAnnexes = findViewById(R.id.part_annexes);

        ruleButton1 = findViewById(R.id.ruleButton1);
        ruleButton2 = findViewById(R.id.ruleButton2);
        ruleButton3 = findViewById(R.id.ruleButton3);
        ruleButton4 = findViewById(R.id.ruleButton4);

        seekbar = findViewById(R.id.seekBarId);
        songTime = findViewById(R.id.SongTime);
        startTime = findViewById(R.id.startTime);

        // Logs the rule key and pause flag left by earlier presses; on a first run these are the
        // defaults that PreferenceUtils returns.
        Log.d("PREFUTILS","Rule Play: "+PreferenceUtils.getRulePlay());
        Log.d("PREFUTILS","Rule Pause: "+PreferenceUtils.getRulePause());

        partA.setOnClickListener(this);
        partB.setOnClickListener(this);
        partC.setOnClickListener(this);
        partD.setOnClickListener(this);
        partE.setOnClickListener(this);
        partF.setOnClickListener(this);
        partAnnexes.setOnClickListener(this);

        ruleButton1.setOnClickListener(this);
        ruleButton2.setOnClickListener(this);
        ruleButton3.setOnClickListener(this);
        ruleButton4.setOnClickListener(this);

    }

    /**
     * A playing player is paused and its button turned yellow. A player that is held but not
     * playing, whether paused or finished, is started and turned green. A null player means the
     * rule never played or was stopped by another rule, so the matching playSound method builds a
     * new one. The rule string selects both the button and the resource, and an unknown key does
     * nothing. Example: a first press on ruleButton2 passes null and "r410", which reaches
     * playSound2.
     */
    private void playPauseMedia(MediaPlayer mediaPlayer, String rule){

        if(mediaPlayer != null){
            Log.d("Player121","Mediaplayer: "+mediaPlayer.toString());
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                // Only the pause flag is saved here; the rule key was already saved when this
                // player was created.
                PreferenceUtils.setRulePause(true);
                Log.d("Player121","Mediaplayer Pause): "+mediaPlayer.toString());
                switch (rule){
                    case "r103":
                        ruleButton1.setBackgroundColor(getResources().getColor(R.color.button_yellow));
                        break;
                    case "r410":
                        ruleButton2.setBackgroundColor(getResources().getColor(R.color.button_yellow));
                        break;
                    case "r1118":
                        ruleButton3.setBackgroundColor(getResources().getColor(R.color.button_yellow));
                        break;
                    case "r19":
                        ruleButton4.setBackgroundColor(getResources().getColor(R.color.button_yellow));
                        break;
                }
            }else{
                // start resumes from the paused position, and for a clip that ran to its end it
                // plays again from the beginning.
                mediaPlayer.start();
                PreferenceUtils.setRulePause(false);
                switch (rule){
                    case "r103":
                        ruleButton1.setBackgroundColor(getResources().getColor(R.color.button_green));
                        break;
                    case "r410":
                        ruleButton2.setBackgroundColor(getResources().getColor(R.color.button_green));
                        break;
                    case "r1118":
                        ruleButton3.setBackgroundColor(getResources().getColor(R.color.button_green));
                        break;
                    case "r19":
                        ruleButton4.setBackgroundColor(getResources().getColor(R.color.button_green));
                        break;
                }
            }
        }else {
            // Each branch saves its rule key as the one now playing. The save comes before
            // playSound for r103 and after it for the others, which leaves the same stored value.
            switch (rule){
                case "r103":
                    PreferenceUtils.setRulePlay("r103");
                    playSound(R.raw.r103);
                    Log.d("Player121","Mediaplayer Rawr103");
                    break;
                case "r410":
                    playSound2(R.raw.r410);
                    Log.d("Player121","Mediaplayer Rawr410");
                    PreferenceUtils.setRulePlay("r410");
                    break;
                case "r1118":
                    playSound3(R.raw.r1118);
                    Log.d("Player121","Mediaplayer Rawr1118");
                    PreferenceUtils.setRulePlay("r1118");
                    break;
                case "r19":
                    playSound4(R.raw.r19);
                    Log.d("Player121","Mediaplayer Rawr19");
                    PreferenceUtils.setRulePlay("r19");
                    break;
            }
        }
    }

    /**
     * Creates and starts the first rule's player from the given raw resource id, stops the other
     * three, then points the seek bar, both labels and the update loop at it. It is reached only
     * when mediaPlayer1 is null, so no held first player is overwritten. playSound2, playSound3
     * and playSound4 repeat these steps for their own player and button.
     */
    private void playSound(int rule) {
        // MediaPlayer.create returns a player that is already prepared, so start can be called
        // below without a prepare step.
        mediaPlayer1 = MediaPlayer.create(this, rule);

        // A stopped player is released and nulled, so the next press on its button creates a fresh
        // player through playSound rather than calling start on a stopped one.
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;
            // Red marks a rule whose player was discarded; that rule's next press goes through the
            // null branch of playPauseMedia.
            ruleButton2.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer3 != null) {
            mediaPlayer3.stop();
            mediaPlayer3.release();
            mediaPlayer3 = null;
            ruleButton3.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer4 != null) {
            mediaPlayer4.stop();
            mediaPlayer4.release();
            mediaPlayer4 = null;
            ruleButton4.setBackgroundColor(getResources().getColor(R.color.button_red));
        }

        mediaPlayer1.start();
        ruleButton1.setBackgroundColor(getResources().getColor(R.color.button_green));
        // Updates the seek bar and elapsed time once per second, in place of the loop that an
        // earlier playSound call started
        mHandler.removeCallbacksAndMessages(null);
        // Called from a click on the UI thread, runOnUiThread runs the first pass at once, so the
        // labels update right away and later passes follow at one-second steps.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The next playSound call or onDestroy removes this loop, so it ends with its player.
                if (mediaPlayer1 != null) {
                    // Position is in milliseconds; dividing by 1000 gives whole seconds, the same
                    // unit setMax uses below.
                    int time = mediaPlayer1.getCurrentPosition()/1000;
                    seekbar.setProgress(time);
                    // Splits the same position into whole minutes and leftover seconds. Example:
                    // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 2m5s.
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer1.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer1.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer1.getCurrentPosition()));
                    startTime.setText(String.format("%dm" + "%ds"  , minutes,seconds));
                    Log.e("PROSS", "onProgressChanged: " + time);
                }
                // Reposts itself every 1000 ms even when the player is null, so the loop keeps
                // running until removeCallbacksAndMessages clears it.
                mHandler.postDelayed(this,1000);
            }
        });

        // getDuration is in milliseconds and the bar maximum is whole seconds. Example: a 95500 ms
        // clip gives a max of 95, 1 minute, and 95 - 60 = 35 seconds, shown as 1m35s.
        int duration = mediaPlayer1.getDuration();
        seekbar.setMax(duration/1000);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        songTime.setText(String.format("%dm" + "%ds"  , minutes,seconds));


        // Replaces any listener set by an earlier playSound call, so drags seek only the current
        // player. Only user drags seek; progress set by the update loop arrives with fromUser
        // false and is ignored, so the loop never seeks on its own. Seconds are scaled back to
        // milliseconds for seekTo.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) { mediaPlayer1.seekTo(progress * 1000); }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Follows playSound's steps for mediaPlayer2 and the second button. Its labels use a "%dm,%ds"
     * pattern, so 65 seconds shows as 1m,5s.
     */
    private void playSound2(int rule) {
        mediaPlayer2 = MediaPlayer.create(this, rule);

        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
            mediaPlayer1 = null;
            ruleButton1.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer3 != null) {
            mediaPlayer3.stop();
            mediaPlayer3.release();
            mediaPlayer3 = null;
            ruleButton3.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer4 != null) {
            mediaPlayer4.stop();
            mediaPlayer4.release();
            mediaPlayer4 = null;
            ruleButton4.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        mediaPlayer2.start();
        ruleButton2.setBackgroundColor(getResources().getColor(R.color.button_green));
        mHandler.removeCallbacksAndMessages(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer2 != null) {
                    int time = mediaPlayer2.getCurrentPosition()/1000;
                    seekbar.setProgress(time);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer2.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer2.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer2.getCurrentPosition()));
                    startTime.setText(String.format("%dm," + "%ds"  , minutes,seconds));
                    Log.e("PROSS", "onProgressChanged: " + time);
                }
                mHandler.postDelayed(this,1000);
            }
        });

        int duration = mediaPlayer2.getDuration();
        seekbar.setMax(duration/1000);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        songTime.setText(String.format("%dm," + "%ds"  , minutes,seconds));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) { mediaPlayer2.seekTo(progress * 1000); }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Follows playSound's steps for mediaPlayer3. The other players are checked in a different
     * order, but each one is stopped, released and nulled in the same way.
     */
    private void playSound3(int rule) {
        mediaPlayer3 = MediaPlayer.create(this, rule);

        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;
            ruleButton2.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
            mediaPlayer1 = null;
            ruleButton1.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer4 != null) {
            mediaPlayer4.stop();
            mediaPlayer4.release();
            mediaPlayer4 = null;
            ruleButton4.setBackgroundColor(getResources().getColor(R.color.button_red));
        }

        mediaPlayer3.start();
        ruleButton3.setBackgroundColor(getResources().getColor(R.color.button_green));
        mHandler.removeCallbacksAndMessages(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer3 != null) {
                    int time = mediaPlayer3.getCurrentPosition()/1000;
                    seekbar.setProgress(time);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer3.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer3.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer3.getCurrentPosition()));
                    startTime.setText(String.format("%dm," + "%ds"  , minutes,seconds));
                    Log.e("PROSS", "onProgressChanged: " + time);
                }
                mHandler.postDelayed(this,1000);
            }
        });

        int duration = mediaPlayer3.getDuration();
        seekbar.setMax(duration/1000);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        songTime.setText(String.format("%dm," + "%ds"  , minutes,seconds));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) { mediaPlayer3.seekTo(progress * 1000); }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Follows playSound's steps for mediaPlayer4, leaving it as the only non-null player.
     */
    private void playSound4(int rule) {
        mediaPlayer4 = MediaPlayer.create(this, rule);

        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;
            ruleButton2.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer3 != null) {
            mediaPlayer3.stop();
            mediaPlayer3.release();
            mediaPlayer3 = null;
            ruleButton3.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
            mediaPlayer1 = null;
            ruleButton1.setBackgroundColor(getResources().getColor(R.color.button_red));
        }
        mediaPlayer4.start();
        ruleButton4.setBackgroundColor(getResources().getColor(R.color.button_green));
        mHandler.removeCallbacksAndMessages(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer4 != null) {
                    int time = mediaPlayer4.getCurrentPosition()/1000;
                    seekbar.setProgress(time);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer4.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer4.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer4.getCurrentPosition()));
                    startTime.setText(String.format("%dm," + "%ds"  , minutes,seconds));
                    Log.e("PROSS", "onProgressChanged: " + time);
                }
                mHandler.postDelayed(this,1000);
            }
        });

        int duration = mediaPlayer4.getDuration();
        seekbar.setMax(duration/1000);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        songTime.setText(String.format("%dm," + "%ds"  , minutes,seconds));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) { mediaPlayer4.seekTo(progress * 1000); }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Part links each open their own activity. Rule buttons pass their current player, which may
     * be null, and a fixed rule key to playPauseMedia. Ids not listed here fall through and do
     * nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.part_a:
                Intent intent1 = new Intent(MainActivity.this, part_a.class);
                startActivity(intent1);
                break;
            case R.id.part_b:
                Intent intent2 = new Intent(MainActivity.this, part_b.class);
                startActivity(intent2);
                break;
            case R.id.part_c:
                Intent intent3 = new Intent(MainActivity.this, part_c.class);
                startActivity(intent3);
                break;
            case R.id.part_d:
                Intent intent4 = new Intent(MainActivity.this, part_d.class);
                startActivity(intent4);
                break;
            case R.id.part_e:
                Intent intent5 = new Intent(MainActivity.this, part_e.class);
                startActivity(intent5);
                break;
            case R.id.part_f:
                Intent intent6 = new Intent(MainActivity.this, part_f.class);
                startActivity(intent6);
                break;
            case R.id.part_annexes:
                Intent intent7 = new Intent(MainActivity.this, part_annexes.class);
                startActivity(intent7);
                break;
            case R.id.ruleButton1:
                playPauseMedia(mediaPlayer1,"r103");
                break;
            case R.id.ruleButton2:
                playPauseMedia(mediaPlayer2,"r410");
                break;
            case R.id.ruleButton3:
                playPauseMedia(mediaPlayer3,"r1118");
                break;
            case R.id.ruleButton4:
                playPauseMedia(mediaPlayer4,"r19");
                break;
                    
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Resetting here means that after leaving and coming back, a new back-press sequence
        // starts from the toast.
        backButtonCount=0;
    }
    /**
     * The first press only shows a toast and counts. A second press while the activity stays in
     * front launches the home screen as a new task rather than finishing this activity.
     */
    @Override
    public void onBackPressed() {
        if (backButtonCount >= 1) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Press the back button once again to minimise.", Toast.LENGTH_SHORT).show();
            backButtonCount++;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update loop is removed, and every player, playing, paused or finished, is released
        // and nulled.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer1 != null) {
            mediaPlayer1.release();
            mediaPlayer1 = null;
        }
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
            mediaPlayer2 = null;
        }
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
            mediaPlayer3 = null;
        }
        if (mediaPlayer4 != null) {
            mediaPlayer4.release();
            mediaPlayer4 = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }
    /**
     * about opens WebviewActivity with a bundled asset page passed as the "url" extra; feedback
     * builds a dialog from a custom layout. Every item, handled or not, ends by returning super's
     * result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()){
            case R.id.about:
                Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
                intent.putExtra("url", "file:///android_asset/about.html");
                startActivity(intent);
                break;
            case R.id.feedback:
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View feedback_dialogue = inflater.inflate(R.layout.feedback_dialogue, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(feedback_dialogue);

                Button btnFeedbackSubmit = feedback_dialogue.findViewById(R.id.btnSubmit);
                final EditText et_Feedback = feedback_dialogue.findViewById(R.id.feedback_text);
                btnFeedbackSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_SENDTO with a mailto uri built from the app_email string
                        // addresses the message, and the text typed in the dialog becomes the
                        // body.
                        Intent feedback = new Intent(Intent.ACTION_SENDTO);

                        feedback.setType("*/*");
                        feedback.putExtra(Intent.EXTRA_SUBJECT, "Simple Colregs Feedback");
                        feedback.putExtra(Intent.EXTRA_TEXT, et_Feedback.getText().toString());
                        feedback.setData(Uri.parse("mailto:"+ getString(R.string.app_email)));
                        feedback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(feedback);

                        // alertDialog is read only when the button is pressed, by which point
                        // create below has assigned it.
                        alertDialog.dismiss();
                    }
                });

                // Cancelable, so the back key closes the dialog without sending anything.
                builder.setCancelable(true);
                alertDialog = builder.create();
                alertDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
