package com.prisavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.VelroTor.IabBroadcastReceiver;
import com.VelroTor.IabHelper;
import com.VelroTor.IabResult;
import com.VelroTor.Inventory;
import com.VelroTor.Purchase;
import com.VelroTor.SkuDetails;
import com.calvibex.stupidtestapp.R;
import com.calvibex.stupidtestapp.LevelModelRes.LevelRes;
import com.calvibex.stupidtestapp.MainActivity;
import com.calvibex.stupidtestapp.util.SharePreferenceFile;

import java.util.ArrayList;
import java.util.List;

public abstract class InAppPurchaseManager implements IabBroadcastReceiver.IabBroadcastListener
{
    // Debug tag, for logging
    static final String TAG = "InAppBilling";
    // The helper object
    IabHelper mHelper;
    // Provides purchase notification while this app is running
    IabBroadcastReceiver mBroadcastReceiver;
    private final String TEST_PRODUCT = "android.test.purchased";

    public static final String HINT_3_NAPP = "dumbtesthints3";
    public static final String HINT_7_NAPP = "dumbtesthints7";
    public static final String HINT_12_NAPP = "dumbtesthints12";
    public static final String HINT_20_NAPP = "dumbtesthints20";
    public static final String LEVEL_2_INAPP = "dumbtestunlocklevel2";
    public static final String AD_REMOVE_EVER_INAPP = "DumbTestRemoveAds";
    private ListView optionList;
    List<String> oldSkus = null;
    static final int RC_REQUEST = 10001; // arbitrary request code for the
    // purchase flow
    private String base64EncodedPublicKey;
    private int position;
    private Context context;
    private boolean showRestoreMessage;
    private Inventory inventory;

    // Listener that's called when we finish querying the items and
    // subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
            inventory = inv;
            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null || context == null)
                return;
            if (context != null && mHelper != null) {
                if (oldSkus != null) {
                    oldSkus.clear();
                } else
                    oldSkus = new ArrayList<String>();
                restorePurchase(inv);
            }
            onInventoryListener(result, inv);
        }
    };

    public String getPriceString(String productId) {
        if (inventory != null) {
            try {
                SkuDetails skuDeatails = inventory.getSkuDetails(productId);
                return skuDeatails.getPrice();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private MainActivity mActivity;
    private Handler mHandler;
    private ArrayList inAppHintList;

    public InAppPurchaseManager(Context context) {
        this.context = context;
        position = -1;
        mActivity = (MainActivity) context;
        mHandler = new Handler();
        // products queried on setup
        inAppHintList = new ArrayList();
        inAppHintList.add(HINT_3_NAPP);
        inAppHintList.add(HINT_7_NAPP);
        inAppHintList.add(HINT_12_NAPP);
        inAppHintList.add(HINT_20_NAPP);
        inAppHintList.add(LEVEL_2_INAPP);
        startInAppAndQueryInventory();
    }

    // SUBSCRIPTION

    void updateSubsPurchase(List<String> skuSubs) {

        for (int i = 0; i < skuSubs.size(); i++) {

            if (skuSubs.get(i).equalsIgnoreCase(HINT_3_NAPP)) {

                (mActivity).updateHintRemain((mActivity).isHintRemain()
                        + 7);

            } else if (skuSubs.get(i).equalsIgnoreCase(HINT_7_NAPP)) {

                (mActivity).updateHintRemain((mActivity).isHintRemain()
                        + 15);

            } else if (skuSubs.get(i).equalsIgnoreCase(HINT_12_NAPP)) {

                (mActivity).updateHintRemain((mActivity).isHintRemain()
                        + 30);

            } else if (skuSubs.get(i).equalsIgnoreCase(HINT_20_NAPP)) {

                (mActivity).updateHintRemain((mActivity).isHintRemain()
                        + 70);
            }
        }

    }

    void updateInAPpPurchase(List<String> skuInApp) {

        for (int j = 0; j < skuInApp.size(); j++) {
            if (skuInApp.get(j).equalsIgnoreCase(AD_REMOVE_EVER_INAPP)) {
                SharePreferenceFile.getInstance(context);
                SharePreferenceFile.setSharedPrefBooleanData(context,
                        SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED, true);

            } else if (skuInApp.get(j).contains("level")) {
                // what if you want unlock second level or
                // maybe player is unlocking levels by inap
                if ((mActivity).levels != null
                        && (mActivity).levelMainModel != null) {
                    try {
                        List<LevelRes> data = (mActivity).levelMainModel
                                .getLevelsArrayList();
                        for (int l = 0; l < data.size(); l++) {
                            if (data.get(l).getUnlock_iap()
                                    .replace("App", "")
                                    .equalsIgnoreCase(skuInApp.get(j))) {
                                (mActivity).updateLevelStatus( // <<----Updating
                                        // locked level
                                        data.get(l).getLevelKey());
                                SharePreferenceFile.getInstance(context);
                                SharePreferenceFile.setSharedPrefBooleanData(
                                        context,
                                        SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED,
                                        true);
                                SharePreferenceFile.getInstance(context);
                                SharePreferenceFile.setSharedPrefBooleanData(
                                        context,
                                        SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED,
                                        true);
                                break;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void restorePurchase(Inventory inv) {

        if (inv == null) {
            return;
        }

        List<String> skuSubs = inv.getAllOwnedSkus("inapp");
        updateSubsPurchase(skuSubs);

        List<String> skuInApp = inv.getAllOwnedSkus("inapp");
        updateInAPpPurchase(skuInApp);

        if (mHelper != null && context != null) {
            if (showRestoreMessage) {
                Toast.makeText(context, context.getString(R.string.restore_end),
                        Toast.LENGTH_LONG).show();
            }
        }
        showRestoreMessage = false;
    }

    public void recieveInventory() {
        if (mHelper != null) {
            showRestoreMessage = true;
            Toast.makeText(context, context.getString(R.string.restore_begin),
                    Toast.LENGTH_SHORT).show();
            mHelper.queryInventoryAsync(mGotInventoryListener);
        }
    }

    public void startInAppAndQueryInventory() {
        base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        mHelper = new IabHelper(context, base64EncodedPublicKey);
        try {
            mHelper.enableDebugLogging(true);
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    Log.d(TAG, "Setup finished.");
                    if (context == null || mHelper == null) {
                        return;
                    }

                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        alert(((context.getString(R.string.problem_in_app_signing)))
                                + " " + result);
                        return;
                    }
                    Log.d(TAG, "Setup successful. Querying inventory.");
                    mHelper.queryInventoryAsync(true, inAppHintList,
                            mGotInventoryListener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        if (mHelper == null || context == null)
            return;
        // register for in-app purchases
        mBroadcastReceiver = new IabBroadcastReceiver(InAppPurchaseManager.this /* receiver */);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        context.registerReceiver(mBroadcastReceiver, broadcastFilter);
    }

    public void onPause() {
        // very important:
        if (mBroadcastReceiver != null && context != null) {

            context.unregisterReceiver(mBroadcastReceiver);

        }
    }

    @Override
    public void receivedBroadcast() {
        if (mHelper == null || context == null)
            return;
        // Received a broadcast notification that the inventory of items has
        // changed
        mHelper.queryInventoryAsync(mGotInventoryListener);
    }

    public void showUnlockLevelDialogInApp(String identifier) {
        if ((mHelper != null) && (mHelper.mSetupDone)) {
            if (identifier != null) {
                String payload = base64EncodedPublicKey;
                setWaitScreen(true);
                mIdentifier = identifier;
                mHelper.launchPurchaseFlow((Activity) context, identifier.toLowerCase(),
                        RC_REQUEST, mPurchaseFinishedListener);
            }
        } else if ((mHelper != null) && (!mHelper.mSetupDone) && context != null) {
            Toast.makeText(context, context.getString(R.string.please_wait_setup_not_done),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void showBuyHintDialogInAPp(String identifier) {
        if ((mHelper != null) && (mHelper.mSetupDone)) {
            if (identifier != null) {
                String payload = base64EncodedPublicKey;
                setWaitScreen(true);
                mIdentifier = identifier;
                mHelper.launchPurchaseFlow((Activity) context, identifier.toLowerCase(),
                        RC_REQUEST, mPurchaseHintFinishedListener);
            }
        } else if ((mHelper != null) && (!mHelper.mSetupDone) && context != null) {
            Toast.makeText(context, context.getString(R.string.please_wait_setup_not_done),
                    Toast.LENGTH_SHORT).show();
        }
    }

    // Callback for when a consumable hint produt is finished consuming
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (mHelper == null || context == null)
                return;
            else {
                if (result.isSuccess()) {
                    // successfully consumed, so we apply the effects of the
                    // item in our
                    // game world's logic, which in our case means filling the
                    // hints
                    Log.d(TAG, "Consumption successful. Provisioning.");
                    InAppPurchaseManager.this.onConsumeFinished(purchase,
                            result);

                } else {

                    alert("Error while consuming: " + result);
                }
            }

            setWaitScreen(false);

            Log.d(TAG, "End consumption flow.");
            mIdentifier = null;
        }
    };

    /*
     * Callback for when the in-app product purchase is finished.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            if (mHelper == null || context == null)
                return;

            if (result.isFailure()) {
                // -1005: purchase canceled by the user
                if (result.getResponse() == -1005)
                    alert(context.getString(R.string.error_canceled_purchase));
                else
                    alert((context.getString(R.string.error_purchasing)) + " "
                            + result);
                setWaitScreen(false);
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                alert(context.getString(R.string.error_purchasing_auth_failed));
                setWaitScreen(false);
                return;
            }
            Log.d(TAG, "Purchase successful.");

            // give user access to premium content and update the UI
            if (result.isSuccess()) {
                List<String> skuInApp = new ArrayList<>();
                skuInApp.add(purchase.getSku());
                updateInAPpPurchase(skuInApp);
                onPurchaseFinished(result, purchase);

            }
            mIdentifier = null;
        }
    };

    public abstract void setWaitScreen(boolean bool);

    public abstract void onInventoryListener(IabResult result, Inventory inv);

    public abstract void onConsumeFinished(Purchase purchase, IabResult result);

    public abstract void onPurchaseFinished(IabResult result,
                                            Purchase purchase);

    // A consumable hint purchase
    IabHelper.OnIabPurchaseFinishedListener mPurchaseHintFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            if (mHelper == null || context == null)
                return;

            if (result.isFailure()) {
                // -1005: purchase canceled by the user
                if (result.getResponse() == -1005) {
                    alert(context.getString(R.string.error_canceled_purchase));
                } else {
                    alert((context.getString(R.string.error_purchasing)) + " " + result);
                }
                setWaitScreen(false);
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                alert(context.getString(R.string.error_purchasing_auth_failed));
                setWaitScreen(false);
                return;
            }

            Log.d(TAG, "Purchase successful.");
            // give user access to premium content and update the UI
            if (result.isSuccess()) {
                List<String> skuSubs = new ArrayList<String>();
                skuSubs.add(purchase.getSku());
                updateSubsPurchase(skuSubs);
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                onPurchaseFinished(result, purchase);

            }

            mIdentifier = null;
        }
    };
    String mIdentifier;

    /** verify developer payload */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = "";
        if (p != null) {
            payload = p.getDeveloperPayload();
            /*
             * TODO: verify that the developer payload of the purchase is
			 * correct. It will be the same one that you sent when initiating
			 * the purchase. WARNING: Locally generating a random string when
			 * starting a purchase and verifying it here might seem like a good
			 * approach, but this will fail in the case where the user purchases
			 * an item on one device and then uses your app on a different
			 * device, because on the other device you will not have access to
			 * the random string you originally generated. So a good developer
			 * payload has these characteristics: 1. If two different users
			 * purchase an item, the payload is different between them, so that
			 * one user's purchase can't be replayed to another user. 2. The
			 * payload must be such that you can verify it even when the app
			 * wasn't the one who initiated the purchase flow (so that items
			 * purchased by the user on one device work on other devices owned
			 * by the user). Using your own server to store and verify
			 * developer payloads across app installations is recommended.
			 */
        }
        return true;
    }

    public void onDestroy() {
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
        mIdentifier = null;
        position = -1;
    }

    void alert(String message) {
        if (context == null)
            return;
        AlertDialog.Builder bld = null;

        try {
            bld = new AlertDialog.Builder(context);
            bld.setMessage(message);
            bld.setNeutralButton(context.getString(R.string.ok), null);
            bld.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
