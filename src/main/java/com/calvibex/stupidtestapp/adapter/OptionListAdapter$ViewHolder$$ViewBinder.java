/*
 * Binds OptionListAdapter's holder field optionText to the option_text view of an inflated row,
 * and nulls it on unbind. A missing view makes findRequiredView throw, naming the field.
 */
package com.calvibex.stupidtestapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvibex.stupidtestapp.R;

public class OptionListAdapter$ViewHolder$$ViewBinder<T extends OptionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.option_text, "field 'optionText'");
    target.optionText = finder.castView(view, R.id.option_text, "field 'optionText'");
  }

  @Override public void unbind(T target) {
    target.optionText = null;
  }
}
