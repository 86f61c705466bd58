/*
 * Plain bean describing one level: its name, key, and two string identifiers, all nullable and
 * unchecked.
 */
package com.calvibex.stupidtestapp.LevelModelRes;

public class LevelRes {

    private String gamecenter_id;
    private String unlock_iap;
    private String levelName;
    private String levelKey;

    public String getGamecenter_id() {
        return gamecenter_id;
    }

    public void setGamecenter_id(String gamecenter_id) {
        this.gamecenter_id = gamecenter_id;
    }

    public String getUnlock_iap() {
        return unlock_iap;
    }

    public void setUnlock_iap(String unlock_iap) {
        this.unlock_iap = unlock_iap;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * The level key is what LevelAdapter passes to IOnClick, both for the lock check and when a
     * row is tapped.
     */
    public String getLevelKey() {
        return levelKey;
    }

    public void setLevelKey(String levelKey) {
        this.levelKey = levelKey;
    }
}
