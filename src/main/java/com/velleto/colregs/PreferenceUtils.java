/*
 * Keeps the last rule key played and whether playback was paused in a private SharedPreferences
 * file named "colregs", through static methods. init must run first and store a context, because
 * every getter and setter reaches the file through it.
 */
package com.velleto.colregs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static final String PREFERENCE_KEY_RULE_PLAYING = "rulePlaying";
    private static final String PREFERENCE_KEY_RULE_PAUSE = "rulePause";
    /**
     * Set by init; MainActivity passes the application context, which outlives any one activity.
     */
    private static Context mAppContext;

    private PreferenceUtils() {
    }

    public static void init(final Context context) {
        mAppContext = context;
    }

    private static SharedPreferences getSharedPreferences() {
        return mAppContext.getSharedPreferences("colregs", Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    public static void setRulePlay(String rulePlay){
        getSharedPreferences()
                .edit()
                .putString(PREFERENCE_KEY_RULE_PLAYING, rulePlay)
                .apply();
    }

    public static String getRulePlay(){
        return getSharedPreferences().getString(PREFERENCE_KEY_RULE_PLAYING, "");
    }

    public static void setRulePause(boolean rulePause){
        getSharedPreferences()
                .edit()
                .putBoolean(PREFERENCE_KEY_RULE_PAUSE, rulePause)
                .apply();
    }

    public static boolean getRulePause(){
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_RULE_PAUSE, false);
    }

}
