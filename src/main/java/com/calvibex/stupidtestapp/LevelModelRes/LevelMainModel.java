/*
 * Serializable holder for a level pack's three parallel lists: levels, questions and answer
 * options. LevelAdapter reads the level list from it to build its rows.
 */
package com.calvibex.stupidtestapp.LevelModelRes;

import java.io.Serializable;
import java.util.ArrayList;

public class LevelMainModel implements Serializable {

    /**
     * Each list starts empty, so a getter returns a non-null list unless a setter was given null.
     * Setters store the passed list itself, not a copy.
     */
    private ArrayList<LevelRes> levelsArrayList = new ArrayList<>();
    private ArrayList<Questions> questionsArrayList = new ArrayList<>();
    private ArrayList<OptionsModel> optionsArrayList = new ArrayList<>();

    public ArrayList<LevelRes> getLevelsArrayList() {
        return levelsArrayList;
    }

    public void setLevelsArrayList(ArrayList<LevelRes> levelsArrayList) {
        this.levelsArrayList = levelsArrayList;
    }

    public ArrayList<OptionsModel> getOptionsArrayList() {
        return optionsArrayList;
    }

    public void setOptionsArrayList(ArrayList<OptionsModel> optionsArrayList) {
        this.optionsArrayList = optionsArrayList;
    }

    public ArrayList<Questions> getQuestionsArrayList() {
        return questionsArrayList;
    }

    public void setQuestionsArrayList(ArrayList<Questions> questionsArrayList) {
        this.questionsArrayList = questionsArrayList;
    }
}
