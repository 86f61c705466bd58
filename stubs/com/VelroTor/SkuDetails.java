package com.VelroTor;

/**
 * Stand-in for the billing helper's store listing of one item: here only its price.
 */
public class SkuDetails {

    private final String mSku;
    private final String mPrice;

    SkuDetails(String sku, String price) {
        mSku = sku;
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }
}
