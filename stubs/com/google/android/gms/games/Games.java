package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games calls: the games service cannot be had here. Achievements and
 * scores are only logged, and the leaderboards' screen is an intent that nothing here answers.
 */
public final class Games {

    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    private static final String TAG = "Games";

    private Games() {
    }

    public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }

    public static void unlockAchievement(GoogleApiClient client, String achievementId) {
        Log.i(TAG, "Achievement unlocked: " + achievementId);
    }

    public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Log.i(TAG, "Score " + score + " submitted to " + leaderboardId);
    }
}
