/*
 * Drives the app through AppTestBase and checks where the banner, the interstitials and the
 * rewarded video appear, how the leaderboard button uses the games client, and which address each
 * link button opens. Ads are seen through the banner's visibility and the log entries written
 * under each ad tag; links are seen through the view intent each click starts.
 */
package com.calvibex.stupidtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import com.calvibex.stupidtestapp.util.SharePreferenceFile;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsGamesLinksTest extends AppTestBase {

    private int banner() {
        return activity.findViewById(R.id.ad_view).getVisibility();
    }

    /**
     * Each ad shown writes one entry under its tag, so this is the number of ads shown.
     */
    private int logged(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    /**
     * Takes the click's intent off the started-activity queue, so several calls in a row each
     * check their own click; the address is compared whole, scheme included.
     */
    private void assertOpens(View button, String address) {
        click(button);
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void eachScreenSetsTheBanner() {
        // Home and instructions remove the banner with its space, the question screen only makes
        // it INVISIBLE so its layout keeps that room, try-again shows it, and the level list
        // removes it again.
        assertEquals(View.GONE, banner());
        click(home().instructions);
        assertEquals(View.GONE, banner());
        click(activity.findViewById(R.id.inst_home));

        tapLevel(0);
        assertEquals(View.INVISIBLE, banner());
        answer((QuestionsFragment) current(), false);
        assertEquals(View.VISIBLE, banner());
        click(activity.findViewById(R.id.try_again));
        assertEquals(View.GONE, banner());
    }

    @Test
    public void aWrongAnswerTheHintScreenAndTheVideoShowTheirAds() {
        QuestionsFragment questions = (QuestionsFragment) tapLevel(0);
        openHint(questions);
        // Chartboost entries keep their order: 0 is the hint screen's interstitial, 1 the video.
        assertEquals("Interstitial shown at Default", ShadowLog.getLogsForTag("Chartboost").get(0).msg);
        click(activity.findViewById(R.id.watch_vedio_hint));
        assertEquals("Rewarded video shown at Default", ShadowLog.getLogsForTag("Chartboost").get(1).msg);
        // The new player's 3 hints plus the 1 that the rewarded-video callback adds.
        assertEquals(4, activity.isHintRemain());

        click(activity.findViewById(R.id.back_image));
        answer(questions, false);
        assertEquals(1, logged("InterstitialAd"));
    }

    @Test
    public void noAdShowsOnceAdsAreRemoved() {
        SharePreferenceFile.setSharedPrefBooleanData(activity, SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED, true);
        QuestionsFragment questions = (QuestionsFragment) tapLevel(0);
        assertEquals(View.GONE, banner());
        openHint(questions);
        click(activity.findViewById(R.id.watch_vedio_hint));
        click(activity.findViewById(R.id.back_image));
        answer(questions, false);

        assertEquals(View.GONE, banner());
        // Nothing is logged under either ad tag, and the hints stay at 3 because no video ran to
        // earn one.
        assertEquals(0, logged("Chartboost") + logged("InterstitialAd"));
        assertEquals(3, activity.isHintRemain());
    }

    @Test
    public void theLeaderboardsShowFromHomeAndTheCompleteScreen() {
        click(home().leader_board);
        assertEquals(Games.ACTION_SHOW_LEADERBOARDS, nextStartedActivity().getAction());

        CompleteScreenFragment complete = completeLevel(0);
        click(complete.leaderBoard);
        assertEquals(Games.ACTION_SHOW_LEADERBOARDS, nextStartedActivity().getAction());
    }

    @Test
    public void theLeaderboardButtonConnectsFirstWhenNotConnected() {
        // A new client starts unconnected, unlike the one the activity set up, so leaderboard()
        // takes its connect branch: no activity starts, and the client is connected afterwards.
        activity.mGoogleApiClient = new GoogleApiClient();
        click(home().leader_board);
        assertNull(nextStartedActivity());
        assertTrue(activity.mGoogleApiClient.isConnected());
    }

    @Test
    public void theHomeAndInstructionLinksOpenTheirPages() {
        assertOpens(home().like_us, "https://www.facebook.com/acmeapps/");
        assertOpens(home().rate_app, "market://details?id=com.buzido.dumbtest");
        assertOpens(home().more_app, "https://play.google.com/store/search?q=acmeapps");
        click(home().instructions);
        assertOpens(activity.findViewById(R.id.inst_logo_click), "http://www.acmeapps.example/contact-us/");
    }

    @Test
    public void theCompleteAndHintScreenLinksOpenTheirPages() {
        CompleteScreenFragment complete = completeLevel(0);
        assertOpens(complete.rateApps, "market://details?id=com.examplegames.dumbtest");
        assertOpens(complete.instLogoClick, "http://www.examplegames.example/contact-us/");
        assertOpens(complete.game1, "market://details?id=com.examplegames.hardestquizever");
        assertOpens(complete.game2, "market://details?id=com.examplegames.hardestquizever2");
        click(complete.instHome);

        openHint((QuestionsFragment) tapLevel(0));
        assertOpens(activity.findViewById(R.id.leave_rating),
                "market://details?id=com.examplegames.dumbtest");
        assertOpens(activity.findViewById(R.id.like_us_facebook), "https://www.facebook.com/acmeapps/");
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        // Only a browser for https views is registered, and checkActivities makes startActivity
        // throw ActivityNotFoundException when no activity matches; the store-scheme intent then
        // fails and rateApp's catch starts the web address.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(activity.getApplication()).checkActivities(true);

        assertOpens(home().rate_app, "https://play.google.com/store/apps/details?id=com.buzido.dumbtest");
    }

    @Test
    public void likeOpensTheFacebookAppWhenItIsThere() {
        // With this package installed, the like button opens the app-scheme address instead of the
        // web page.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.buzido";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertOpens(home().like_us, "fb://acmeapps/");
    }
}
