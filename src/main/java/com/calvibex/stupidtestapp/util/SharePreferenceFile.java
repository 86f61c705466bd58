/*
 * Lazily created singleton that wraps Android SharedPreferences for boolean flags. It uses two
 * separate stores. The default-level flag lives in the app's default preferences file and reads
 * true when unset. The static key-based helpers use the private APP_PREF file and read false when
 * unset. A value written through one store is never seen by the other.
 */
package com.calvibex.stupidtestapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferenceFile {

    public static final String APP_PREF = "dft_pref";
    private static SharePreferenceFile sharePreferenceInstance;
    public static String KEY_IS_AD_IN_APP_PURCHASED="googleAd";
    private Context mContext;
    SharedPreferences.Editor editor;

    private String defaltLevel = "level1";
    private String defaultBack = "colorset";
    private String defaultLogin = "loginfirst";

    private SharePreferenceFile(Context context) {
        this.mContext = context;
    }

    /**
     * Only the first caller's context is kept; later calls return the same instance and ignore
     * their argument. The method is synchronized, so concurrent first calls create just one
     * instance.
     */
    public static synchronized SharePreferenceFile getInstance(
            Context context) {
        if (sharePreferenceInstance == null) {
            sharePreferenceInstance = new SharePreferenceFile(context);
        }

        return sharePreferenceInstance;
    }

    /**
     * commit writes synchronously and blocks the calling thread until the write finishes.
     */
    public void setDefaultLevel(Context mContext, Boolean defLevel) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(defaltLevel, defLevel).commit();

    }

    public Boolean getDefaultLevel(Context mContext) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A level flag that was never stored reads as true.
        return sharedPreferences.getBoolean(defaltLevel, true);
    }



    public static boolean getSharedPrefBooleanData(Context mContext, String key) {
        SharedPreferences userAcountPreference = mContext.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        // Unknown keys read as false, so KEY_IS_AD_IN_APP_PURCHASED means not purchased until it
        // is set.
        return userAcountPreference.getBoolean(key, false);
    }

    public static void setSharedPrefBooleanData(Context mContext, String key, boolean value) {
        SharedPreferences appInstallInfoSharedPref = mContext.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor appInstallInfoEditor = appInstallInfoSharedPref.edit();
        appInstallInfoEditor.putBoolean(key, value);
        // commit writes synchronously, so the value can be read back at once from APP_PREF.
        appInstallInfoEditor.commit();
    }

}
