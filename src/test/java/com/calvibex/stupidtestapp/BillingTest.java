/*
 * Checks the purchase flows against the billing helper that AppTestBase resets before each test;
 * here a purchase fails unless its SKU was allowed, and a restore finds only SKUs added as owned.
 * Each test reads the outcome from the saved preferences and the screens rather than from the
 * billing classes.
 */
package com.calvibex.stupidtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.VelroTor.IabHelper;
import com.calvibex.stupidtestapp.util.SharePreferenceFile;
import com.prisavia.InAppPurchaseManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends AppTestBase {

    private boolean adsRemoved() {
        return SharePreferenceFile.getSharedPrefBooleanData(activity, SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED);
    }

    private void assertPurchaseFailed() {
        // A failed purchase shows an alert whose message starts with the error prefix and takes
        // the wait screen down; the alert is dismissed before the next purchase is tried.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("Error purchasing:"));
        assertEquals(View.GONE, activity.findViewById(R.id.wait_screen).getVisibility());
        alert.dismiss();
    }

    private void buyHintPack(int row) {
        HintFragment hint = openHint((QuestionsFragment) tapLevel(0));
        click(activity.findViewById(R.id.buy_hint));
        click(hint.mView.findViewById(row));
    }

    private void buyLevel2() {
        // Level 2 is locked for a new player, so its row opens the buy dialog instead of the
        // questions.
        tapLevel(1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_hint));
    }

    @Test
    public void unpaidPurchasesEndInTheErrorAlertAndChangeNothing() {
        click(home().remove_ad);
        assertPurchaseFailed();
        assertFalse(adsRemoved());

        buyLevel2();
        assertPurchaseFailed();
        assertFalse(activity.isLevelUnlock("level2"));

        activity.goBack();
        idle();
        buyHintPack(R.id.hint_buy_1);
        assertPurchaseFailed();
        // Each failed purchase left its state as it was: ads on, level 2 shut, 3 hints.
        assertEquals(3, activity.isHintRemain());
    }

    @Test
    public void aBoughtHintPackAddsItsHintsAndIsConsumed() {
        IabHelper.allowPurchase(InAppPurchaseManager.HINT_7_NAPP);
        buyHintPack(R.id.hint_buy_2);
        // The new player's 3 hints plus the 15 of the pack in the second row, whose SKU is the one
        // allowed.
        assertEquals(3 + 15, activity.isHintRemain());
        assertEquals(View.GONE, activity.findViewById(R.id.wait_screen).getVisibility());

        // Consumed: a restore finds nothing more to add.
        activity.helper.recieveInventory();
        assertEquals(3 + 15, activity.isHintRemain());
    }

    @Test
    public void removingAdsStopsTheAdsAndHidesTheButton() {
        IabHelper.allowPurchase(InAppPurchaseManager.AD_REMOVE_EVER_INAPP.toLowerCase());
        click(home().remove_ad);
        assertTrue(adsRemoved());

        click(home().instructions);
        // Asking the banner to show still leaves it GONE, and both remove-ads buttons turn
        // INVISIBLE so the layouts around them keep their place.
        activity.showAdView(true);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        click(activity.findViewById(R.id.inst_home));
        assertEquals(View.INVISIBLE, home().remove_ad.getVisibility());

        HintFragment hint = openHint((QuestionsFragment) tapLevel(0));
        assertEquals(View.INVISIBLE, hint.getView().findViewById(R.id.remove_ads).getVisibility());
    }

    @Test
    public void aBoughtLevelOpensInTheLevelList() {
        IabHelper.allowPurchase(InAppPurchaseManager.LEVEL_2_INAPP);
        buyLevel2();
        // The bought level's row now opens its questions instead of the buy dialog.
        assertTrue(tapLevel(1) instanceof QuestionsFragment);
    }

    @Test
    public void restoringPurchasesAppliesWhatIsOwned() {
        IabHelper.addOwned(InAppPurchaseManager.AD_REMOVE_EVER_INAPP);
        // Owned SKUs stand for purchases made before; the restore button on the instructions
        // screen reads them back.
        IabHelper.addOwned("dumbtestunlocklevel3");
        click(home().instructions);
        click(activity.findViewById(R.id.text_restore_purchase));

        assertTrue(ShadowToast.showedToast("Restoring purchases…"));
        assertEquals("Purchases restored.", ShadowToast.getTextOfLatestToast());
        assertTrue(adsRemoved());
        assertTrue(activity.isLevelUnlock("level3"));
    }

    @Test
    public void thePurchasesUpdatedBroadcastQueriesTheInventoryAgain() {
        IabHelper.addOwned("dumbtestunlocklevel4");
        // The billing update broadcast alone makes the app query the inventory again and open the
        // owned level.
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        idle();
        assertTrue(activity.isLevelUnlock("level4"));
    }
}
