/*
 * Plain bean for a level: its name, question list, and two string identifiers.
 */
package com.calvibex.stupidtestapp.model;

import com.calvibex.stupidtestapp.LevelModelRes.Questions;

import java.util.ArrayList;

public class LevelModel {
    /**
     * Field names use underscores, unlike LevelRes's levelName, so the two types do not share
     * property names.
     */
    private String level_name;
    private ArrayList<Questions> questions;
    private String gamecenter_id;
    private String unlock_iap;

    public String getUnlock_iap() {
        return unlock_iap;
    }

    public void setUnlock_iap(String unlock_iap) {
        this.unlock_iap = unlock_iap;
    }

    /**
     * The question list is stored as given, not copied.
     */
    public void setQuestions(ArrayList<Questions> questions) {
        this.questions = questions;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getGamecenter_id() {
        return gamecenter_id;
    }

    public void setGamecenter_id(String gamecenter_id) {
        this.gamecenter_id = gamecenter_id;
    }
}
