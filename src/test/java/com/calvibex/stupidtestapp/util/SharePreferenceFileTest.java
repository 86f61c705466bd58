/*
 * Checks on the shared-preferences singleton that writing the default-level flag true and then
 * false makes it read back false.
 */
package com.calvibex.stupidtestapp.util;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceFileTest {

    @Test
    public void theDefaultLevelFlagCanBeCleared() {
        Context context = RuntimeEnvironment.getApplication();
        SharePreferenceFile preferences = SharePreferenceFile.getInstance(context);
        // Writing true first means the final false cannot come only from a flag that was never
        // written.
        preferences.setDefaultLevel(context, true);
        preferences.setDefaultLevel(context, false);
        assertFalse(preferences.getDefaultLevel(context));
    }
}
