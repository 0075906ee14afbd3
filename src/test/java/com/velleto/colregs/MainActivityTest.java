/*
 * Starts MainActivity through the launcher intent under Robolectric and checks what it shows, how
 * its four rule buttons drive media players, the seek bar and labels, and its back and menu
 * handling. setUp gives every media source a 75,400 ms track before any player exists, and opens
 * the "colregs" preferences the activity reads and writes. The tests read private players by the
 * field names mediaPlayer1 to mediaPlayer4, and read button states from ColorDrawable backgrounds,
 * so renaming those fields or changing the background type breaks them.
 */
package com.velleto.colregs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Every track lasts 75,400 ms: 75 whole seconds, 1 minute 15 seconds. */
    private static final int DURATION = 75400;

    /**
     * Kept so tests can drive the lifecycle (pause, resume, destroy) after start().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // MediaInfo takes a duration and a preparation delay; a delay of 0 lets prepare finish at
        // once. This must run before a button click creates a player.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        // Values committed here before start() are the ones the activity finds stored when it
        // launches.
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("colregs", Context.MODE_PRIVATE);
    }

    private void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher is MainActivity, so these tests start the screen a
        // real launch would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible in order.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int colour(int buttonId) {
        // Throws ClassCastException if the button background is not a plain ColorDrawable.
        return ((ColorDrawable) activity.findViewById(buttonId).getBackground()).getColor();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsPartsAudioAndAdAndLogsTheStoredRule() {
        // commit() writes synchronously, so the stored rule and pause flag are in place before the
        // activity reads them.
        preferences.edit().putString("rulePlaying", "r410").putBoolean("rulePause", true).commit();
        start();
        int[] shown = {R.id.part_a, R.id.part_b, R.id.part_c, R.id.part_d, R.id.part_e, R.id.part_f,
                R.id.part_annexes, R.id.ruleButton1, R.id.ruleButton2, R.id.ruleButton3, R.id.ruleButton4,
                R.id.seekBarId, R.id.startTime, R.id.SongTime, R.id.adView};
        for (int id : shown) {
            // The resource entry name is the failure message, naming the view that is not shown.
            assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
        assertEquals("Part A: General", text(R.id.part_a));
        assertEquals("Rules 1-3", text(R.id.ruleButton1));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PREFUTILS")) {
            logged.add(item.msg);
        }
        // The match is exact: the PREFUTILS tag must log these two lines, in this order, and
        // nothing else.
        assertEquals(List.of("Rule Play: r410", "Rule Pause: true"), logged);
    }

    @Test
    public void eachPartLinkOpensItsPartScreen() {
        start();
        int[] links = {R.id.part_a, R.id.part_b, R.id.part_c, R.id.part_d, R.id.part_e, R.id.part_f, R.id.part_annexes};
        List<Class<? extends Activity>> screens =
                List.of(part_a.class, part_b.class, part_c.class, part_d.class, part_e.class, part_f.class, part_annexes.class);
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // A non-null resolve shows the manifest declares the target screen.
            assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
            // Builds the started screen from the very intent it was given and checks that its list
            // is laid out.
            assertTrue(Robolectric.buildActivity(screens.get(i), started).setup().get().findViewById(R.id.list_item).isShown());
        }
    }

    @Test
    public void ruleButtonStartsPausesAndResumesItsTrack() {
        start();
        click(R.id.ruleButton1);
        assertEquals(activity.getColor(R.color.button_green), colour(R.id.ruleButton1));
        assertEquals("r103", preferences.getString("rulePlaying", ""));
        // 75,400 ms gives a maximum of 75: whole seconds, with the 400 ms remainder dropped.
        assertEquals(75, ((SeekBar) activity.findViewById(R.id.seekBarId)).getMax());
        assertEquals("1m15s", text(R.id.SongTime));

        // The second click on the same button pauses (yellow, rulePause true); the third resumes
        // (green, rulePause false).
        click(R.id.ruleButton1);
        assertEquals(activity.getColor(R.color.button_yellow), colour(R.id.ruleButton1));
        assertTrue(preferences.getBoolean("rulePause", false));

        click(R.id.ruleButton1);
        assertEquals(activity.getColor(R.color.button_green), colour(R.id.ruleButton1));
        assertFalse(preferences.getBoolean("rulePause", true));
        // The player is a private field, so it is read by name through reflection.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer1");
        assertTrue(player.isPlaying());
    }

    @Test
    public void eachButtonPlaysItsOwnTrackAndStopsThePlayingOne() {
        start();
        int[] buttons = {R.id.ruleButton1, R.id.ruleButton2, R.id.ruleButton3, R.id.ruleButton4};
        int[] tracks = {R.raw.r103, R.raw.r410, R.raw.r1118, R.raw.r19};
        String[] rules = {"r103", "r410", "r1118", "r19"};
        MediaPlayer playing = null;
        // From the second pass on, the previous player must be released (State.END), its button
        // turned red and its field set to null.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            if (playing != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
                assertEquals(activity.getColor(R.color.button_red), colour(buttons[i - 1]));
                // Fields are numbered from 1 and i from 0, so "mediaPlayer" + i is the previous
                // button's player. For example, i = 1 clicks ruleButton2 and checks that
                // mediaPlayer1 is null.
                assertNull(ReflectionHelpers.getField(activity, "mediaPlayer" + i));
            }
            playing = ReflectionHelpers.getField(activity, "mediaPlayer" + (i + 1));
            assertEquals(tracks[i], shadowOf(playing).getSourceResId());
            assertTrue(playing.isPlaying());
            assertEquals(activity.getColor(R.color.button_green), colour(buttons[i]));
            assertEquals(rules[i], preferences.getString("rulePlaying", ""));
        }
        assertEquals("1m,15s", text(R.id.SongTime));

        // The stopped track's button starts a fresh player rather than resuming the stopped one.
        MediaPlayer stopped = ReflectionHelpers.getField(activity, "mediaPlayer4");
        // After all four buttons have played, ruleButton1 must end mediaPlayer4 and build a new
        // mediaPlayer1.
        click(R.id.ruleButton1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(activity, "mediaPlayer1")).isPlaying());
        // Only the newest player's loop still updates the labels.
        ShadowLog.clear();
        // Advancing the main looper one second runs each posted update once; exactly one PROSS log
        // means only one update loop is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowLog.getLogsForTag("PROSS").size());
    }

    @Test
    public void draggingTheSeekBarSeeksAndTheLabelsFollowThePlayer() {
        start();
        click(R.id.ruleButton4);
        SeekBar seekbar = activity.findViewById(R.id.seekBarId);
        // Calls the listener directly with fromUser true, as a drag to 42 seconds would.
        shadowOf(seekbar).getOnSeekBarChangeListener().onProgressChanged(seekbar, 42, true);
        // A change that is not the user's own, like the once-a-second update, seeks nothing.
        seekbar.setProgress(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 43 = the 42 s seek plus one second of play, which shows that setProgress(10) sought
        // nothing.
        assertEquals(43, seekbar.getProgress());
        assertEquals("0m,43s", text(R.id.startTime));
    }

    @Test
    public void destroyReleasesAPlayingOrPausedPlayerAndEndsTheLoop() {
        // Pass 1 leaves the player playing and pass 2 leaves it paused; in both cases destroy must
        // release it.
        for (int presses = 1; presses <= 2; presses++) {
            start();
            for (int i = 0; i < presses; i++) {
                click(R.id.ruleButton3);
            }
            MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer3");
            assertEquals(presses == 1, player.isPlaying());
            // Lifecycle steps run in the order a real close uses: pause, stop, destroy.
            controller.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            // No pending messages or callbacks means the once-a-second update loop was removed on
            // destroy.
            assertFalse(activity.mHandler.hasMessagesOrCallbacks());
        }
    }

    @Test
    public void backTwiceShowsTheToastThenGoesHome() {
        start();
        activity.onBackPressed();
        // The first back press only shows the toast and starts nothing.
        assertEquals("Press the back button once again to minimise.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        // The second press starts the home screen (MAIN with CATEGORY_HOME) instead of closing the
        // activity.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void leavingTheScreenStartsTheBackCountAgain() {
        start();
        activity.onBackPressed();
        // A pause and resume between presses resets the count, so the next press again counts as
        // the first.
        controller.pause().resume();
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutOpensTheAboutPage() throws IOException {
        start();
        Menu menu = new RoboMenu(activity);
        // Inflating into a RoboMenu lets the item title be checked; clickMenuItem below dispatches
        // the selection separately.
        activity.onCreateOptionsMenu(menu);
        assertEquals("About", menu.findItem(R.id.about).getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("file:///android_asset/about.html", about.getStringExtra("url"));
        // open() throws IOException if about.html is not among the assets, which fails the test.
        activity.getAssets().open("about.html").close();
    }

    @Test
    public void feedbackSubmitMailsTheTypedTextAndClosesTheDialog() {
        start();
        shadowOf(activity).clickMenuItem(R.id.feedback);
        // The feedback item must show an AlertDialog holding the feedback_text field and the
        // btnSubmit button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.feedback_text)).setText("Add rule quizzes");
        dialog.findViewById(R.id.btnSubmit).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes to a mailto URI built from the app_email string resource.
        assertEquals(Uri.parse("mailto:" + activity.getString(R.string.app_email)), mail.getData());
        assertEquals("Simple Colregs Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Add rule quizzes", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Submitting must dismiss the dialog as well as start the mail.
        assertFalse(dialog.isShowing());
    }
}
