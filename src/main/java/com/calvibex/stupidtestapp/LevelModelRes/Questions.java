package com.calvibex.stupidtestapp.LevelModelRes;

import java.io.Serializable;

/**
 * One question of a level: its text, hint, right answer and options. Serializable, because a
 * level's questions travel to QuestionsFragment in a Bundle.
 */
public class Questions implements Serializable {

    private String question;
    private String hint;
    private String answer;
    private OptionsModel options;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public OptionsModel getOptions() {
        return options;
    }

    public void setOptions(OptionsModel options) {
        this.options = options;
    }
}
