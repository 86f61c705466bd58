/*
 * For each of the helper's two purchase-finished listeners, a user-cancelled result with no
 * purchase must show the cancellation message and hide the wait screen.
 */
package com.prisavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.VelroTor.IabHelper;
import com.VelroTor.IabResult;
import com.calvibex.stupidtestapp.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class InAppPurchaseManagerTest extends AppTestBase {

    @Test
    public void aCancelledPurchaseSaysSo() {
        IabResult cancelled = new IabResult(IabHelper.IABHELPER_USER_CANCELLED, null);
        IabHelper.OnIabPurchaseFinishedListener[] listeners = {
                activity.helper.mPurchaseFinishedListener, activity.helper.mPurchaseHintFinishedListener};
        for (IabHelper.OnIabPurchaseFinishedListener listener : listeners) {
            // The wait screen is shown again before each call, so the GONE check shows that this
            // listener hid it.
            activity.helper.setWaitScreen(true);
            listener.onIabPurchaseFinished(cancelled, null);
            assertEquals("The purchase was cancelled.",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(android.view.View.GONE,
                    activity.findViewById(com.calvibex.stupidtestapp.R.id.wait_screen).getVisibility());
        }
    }
}
