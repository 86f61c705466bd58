package com.VelroTor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the in-app billing helper: the store app and its billing service cannot be had
 * here. It answers unpaid. Setup succeeds, but the store sells nothing, owns nothing and knows no
 * price until a test's own call (allowPurchase, addOwned, setPrice) says so; nothing in the app
 * calls those. What is bought stays owned until it is consumed. Every answer comes at once.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final String ITEM_TYPE_INAPP = "inapp";
    private static final String TAG = "IabHelper";

    // The store's side, shared by every helper as the store app is.
    private static final Set<String> sBuyable = new LinkedHashSet<>();
    private static final Set<String> sOwned = new LinkedHashSet<>();
    private static final Map<String, String> sPrices = new HashMap<>();

    public boolean mSetupDone = false;
    private boolean mDebugLog = false;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        mSetupDone = true;
        logDebug("Setup done.");
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void dispose() {
        mSetupDone = false;
    }

    /**
     * Buys sku when a test has let it be bought; otherwise the result is a failure.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener) {
        logDebug("Purchase of " + sku);
        if (!sBuyable.contains(sku)) {
            listener.onIabPurchaseFinished(
                    new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, "Unable to buy item"), null);
            return;
        }
        sOwned.add(sku);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                new Purchase(ITEM_TYPE_INAPP, sku));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(true, null, listener);
    }

    /**
     * The inventory holds what is owned and, with querySkuDetails, the prices known for the owned
     * items and for moreSkus.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    QueryInventoryFinishedListener listener) {
        Inventory inv = new Inventory();
        Set<String> skus = new LinkedHashSet<>(sOwned);
        for (String sku : sOwned) {
            inv.addPurchase(new Purchase(ITEM_TYPE_INAPP, sku));
        }
        if (moreSkus != null) {
            skus.addAll(moreSkus);
        }
        for (String sku : skus) {
            if (querySkuDetails && sPrices.containsKey(sku)) {
                inv.addSkuDetails(new SkuDetails(sku, sPrices.get(sku)));
            }
        }
        listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        sOwned.remove(purchase.getSku());
        listener.onConsumeFinished(purchase,
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
    }

    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK:
                return "OK";
            case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                return "Item unavailable";
            case IABHELPER_USER_CANCELLED:
                return "User cancelled";
            default:
                return "Unknown response " + code;
        }
    }

    private void logDebug(String msg) {
        if (mDebugLog) {
            Log.d(TAG, msg);
        }
    }

    /** Test call: the store sells sku from now on. */
    public static void allowPurchase(String sku) {
        sBuyable.add(sku);
    }

    /** Test call: the player owns sku, as if bought on another device. */
    public static void addOwned(String sku) {
        sOwned.add(sku);
    }

    /** Test call: the store's price of sku. */
    public static void setPrice(String sku, String price) {
        sPrices.put(sku, price);
    }

    /** Test call: the store as new, selling and owning nothing. */
    public static void reset() {
        sBuyable.clear();
        sOwned.clear();
        sPrices.clear();
    }
}
