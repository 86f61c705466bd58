package com.VelroTor;

/**
 * Stand-in for the billing helper's record of one bought item. The stand-in's purchases carry no
 * developer payload.
 */
public class Purchase {

    private final String mItemType;
    private final String mSku;

    Purchase(String itemType, String sku) {
        mItemType = itemType;
        mSku = sku;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return "";
    }

    @Override
    public String toString() {
        return "Purchase(" + mItemType + "): " + mSku;
    }
}
