/*
 * Callback used by LevelAdapter: a lock query by level key, and a tap report.
 */
package com.calvibex.stupidtestapp.callbacks;

public interface IOnClick {
    void passModel(String level, int position);

    boolean onClick(String levelKey);
}
