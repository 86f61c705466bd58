package com.calvibex.stupidtestapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.VelroTor.IabResult;
import com.VelroTor.Inventory;
import com.VelroTor.Purchase;
import com.calvibex.stupidtestapp.LevelModelRes.LevelMainModel;
import com.calvibex.stupidtestapp.LevelModelRes.LevelRes;
import com.calvibex.stupidtestapp.util.SharePreferenceFile;
import com.chartboost.sdk.Chartboost;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.prisavia.InAppPurchaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The one activity. It loads the level data, keeps the player's progress (hints left, open
 * levels), and holds the billing helper, the ads and the games client that the screens call.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    private static final String LEVEL_DATA = "levels.plist";
    private static final String KEY_HINT_REMAIN = "hintRemain";
    private static final int NEW_PLAYER_HINTS = 3;
    private static final String AD_LOCATION = "Default";
    private static final int RC_LEADERBOARD = 5001;

    /** The level data as it is read; clonedMap is the same as Java maps, keyed level1, level2... */
    public NSDictionary levels;
    public HashMap<String, Object> clonedMap;
    /** One LevelRes per level, in level order. */
    public LevelMainModel levelMainModel;
    public InAppPurchaseManager helper;
    public GoogleApiClient mGoogleApiClient;
    /** The PNG that takeScreenshot last wrote, which the hint screen shares. */
    public String mScreenShotPath;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadLevels();

        mAdView = (AdView) findViewById(R.id.ad_view);
        mInterstitialAd = new InterstitialAd();
        Chartboost.setDelegate(new Chartboost.Delegate() {
            @Override
            public void didCompleteRewardedVideo(String location) {
                // A watched video earns one hint.
                updateHintRemain(isHintRemain() + 1);
            }
        });
        mGoogleApiClient = new GoogleApiClient();

        helper = new InAppPurchaseManager(this) {
            @Override
            public void setWaitScreen(boolean bool) {
                findViewById(R.id.wait_screen).setVisibility(bool ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onInventoryListener(IabResult result, Inventory inv) {
                Log.d(TAG, "Inventory: " + result);
                // A restored remove-ads purchase stops the banner at once.
                if (isAdRemoved()) {
                    showAdView(false);
                }
            }

            @Override
            public void onConsumeFinished(Purchase purchase, IabResult result) {
                Log.d(TAG, "Consumed " + purchase.getSku() + ": " + result);
            }

            @Override
            public void onPurchaseFinished(IabResult result, Purchase purchase) {
                setWaitScreen(false);
                if (isAdRemoved()) {
                    showAdView(false);
                }
            }
        };

        // A restored activity gets its screens back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, new SplashFragment())
                    .commit();
        }
    }

    /**
     * Reads the level data from the assets. On a failure the models stay null, and the home
     * screen's start button says that no levels were found.
     */
    private void loadLevels() {
        try {
            levels = (NSDictionary) PropertyListParser.parse(getAssets().open(LEVEL_DATA));
            clonedMap = (HashMap<String, Object>) levels.toJavaObject();
            ArrayList<String> keys = new ArrayList<>(clonedMap.keySet());
            // By the number after "level", so level2 comes before level10.
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return Integer.parseInt(a.substring(5)) - Integer.parseInt(b.substring(5));
                }
            });
            levelMainModel = new LevelMainModel();
            for (String key : keys) {
                HashMap<String, Object> level = (HashMap<String, Object>) clonedMap.get(key);
                LevelRes levelRes = new LevelRes();
                levelRes.setLevelKey(key);
                levelRes.setLevelName((String) level.get("level_name"));
                levelRes.setGamecenter_id((String) level.get("gamecenter_id"));
                levelRes.setUnlock_iap((String) level.get("unlock_iap"));
                levelMainModel.getLevelsArrayList().add(levelRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    protected void onPause() {
        helper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        helper.onDestroy();
        super.onDestroy();
    }

    public boolean isLevelUnlock(String levelKey) {
        return SharePreferenceFile.getSharedPrefBooleanData(this, levelKey);
    }

    /**
     * Opens a level for good. A null key, which follows the last level, opens nothing.
     */
    public void updateLevelStatus(String levelKey) {
        if (levelKey != null) {
            SharePreferenceFile.setSharedPrefBooleanData(this, levelKey, true);
        }
    }

    public int isHintRemain() {
        return getSharedPreferences(SharePreferenceFile.APP_PREF, MODE_PRIVATE)
                .getInt(KEY_HINT_REMAIN, NEW_PLAYER_HINTS);
    }

    public void updateHintRemain(int hints) {
        getSharedPreferences(SharePreferenceFile.APP_PREF, MODE_PRIVATE).edit()
                .putInt(KEY_HINT_REMAIN, hints).commit();
    }

    public void goBack() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Draws the window into a PNG file, which the hint screen's share sends.
     */
    public void takeScreenshot() {
        View root = getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(getExternalFilesDir(null), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            mScreenShotPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isAdRemoved() {
        return SharePreferenceFile.getSharedPrefBooleanData(this, SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED);
    }

    /**
     * Shows the banner, or removes it with its space.
     */
    public void showAdView(boolean show) {
        mAdView.setVisibility(show && !isAdRemoved() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the banner but keeps its space, so the screen above does not move.
     */
    public void showAdViewInvisible(boolean invisible) {
        if (isAdRemoved()) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void showInterstitialAd(boolean show) {
        if (show && !isAdRemoved()) {
            mInterstitialAd.show();
        }
    }

    public void showChartboostIntrestitialAd() {
        if (!isAdRemoved()) {
            Chartboost.showInterstitial(AD_LOCATION);
        }
    }

    public void showVideoAd() {
        if (!isAdRemoved()) {
            Chartboost.showRewardedVideo(AD_LOCATION);
        }
    }

    /**
     * Shows the leaderboards once the games client is connected; until then it connects.
     */
    public void leaderboard() {
        if (mGoogleApiClient.isConnected()) {
            startActivityForResult(Games.getAllLeaderboardsIntent(mGoogleApiClient), RC_LEADERBOARD);
        } else {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Unlocks the achievement of the level at position and submits its time to that level's
     * leaderboard.
     */
    public void unlockAchievment(long time, int position) {
        if (mGoogleApiClient.isConnected()) {
            String id = levelMainModel.getLevelsArrayList().get(position).getGamecenter_id();
            Games.unlockAchievement(mGoogleApiClient, id);
            Games.submitScore(mGoogleApiClient, id, time);
        }
    }

    /**
     * Opens the app's page in the store app, or on the store's web site when no store app answers.
     */
    public void rateApp(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the Facebook page as the home screen's like button does; the home screen stays under
     * every other screen.
     */
    public void likeOnFB() {
        ((HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName())).likeOnFB();
    }
}
