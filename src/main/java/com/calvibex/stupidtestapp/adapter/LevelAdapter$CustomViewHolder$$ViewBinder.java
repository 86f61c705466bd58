/*
 * Binds a LevelAdapter row holder's three view fields to views in the inflated row by resource id,
 * and clears them again.
 */
package com.calvibex.stupidtestapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvibex.stupidtestapp.R;

public class LevelAdapter$CustomViewHolder$$ViewBinder<T extends LevelAdapter.CustomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row layout; the quoted field name
    // appears in that error. castView then converts the result to the field's declared type.
    view = finder.findRequiredView(source, R.id.relative_rec, "field 'level_row'");
    target.level_row = finder.castView(view, R.id.relative_rec, "field 'level_row'");
    view = finder.findRequiredView(source, R.id.level2, "field 'level_text'");
    target.level_text = finder.castView(view, R.id.level2, "field 'level_text'");
    view = finder.findRequiredView(source, R.id.lock_img, "field 'lock_img'");
    target.lock_img = finder.castView(view, R.id.lock_img, "field 'lock_img'");
  }

  @Override public void unbind(T target) {
    target.level_row = null;
    target.level_text = null;
    target.lock_img = null;
  }
}
