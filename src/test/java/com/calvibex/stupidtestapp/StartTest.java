/*
 * Robolectric tests of MainActivity's start-up: the activity is built and set up, the main
 * looper's clock is advanced 1500 ms, and the fragment held in R.id.main_content is checked. The
 * first test follows this path while the activity stays in front. The second advances the clock
 * while the activity is stopped, then restarts it.
 */
package com.calvibex.stupidtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashGivesWayToHomeAndAsksForPermissions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(current(activity) instanceof SplashFragment);

        // Runs the main-thread tasks due within the next 1500 ms of simulated time; the test
        // expects the change from splash to home to be among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // If the splash is still current, this cast fails with a ClassCastException before any
        // assert runs.
        HomeFragment home = (HomeFragment) current(activity);
        assertTrue(home.start.isShown() && home.instructions.isShown() && home.remove_ad.isShown());
        assertTrue(home.like_us.isShown() && home.rate_app.isShown() && home.more_app.isShown()
                && home.leader_board.isShown());
        assertTrue(activity.mGoogleApiClient.isConnected());
        // Only the most recent permission request is kept, so an earlier request would not be seen
        // here.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(11, request.requestCode);
        // The two lists are compared element by element, so the order of the requested permissions
        // matters.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void theHomeScreenComesEvenWhenTheSplashEndsInTheBackground() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Advancing the clock only after the activity is stopped makes any delayed change run
        // while it is in the background.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        controller.restart().resume();
        assertTrue(current(controller.get()) instanceof HomeFragment);
    }

    static android.support.v4.app.Fragment current(MainActivity activity) {
        // Returns whichever fragment is in the main_content container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }
}
