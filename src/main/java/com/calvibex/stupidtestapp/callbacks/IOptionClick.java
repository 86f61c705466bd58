/*
 * Option tap and answer callback; implementors must also be Parcelable.
 */
package com.calvibex.stupidtestapp.callbacks;

import android.os.Parcelable;

public interface IOptionClick extends Parcelable{
    void optionClick(int position);

    void showAnswer(String ans);
}
