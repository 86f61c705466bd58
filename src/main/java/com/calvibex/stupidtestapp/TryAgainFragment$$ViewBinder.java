/*
 * ButterKnife binder that assigns the time_text field and attaches debounced click listeners:
 * try_again_home calls goHome and try_again calls goBackHome. findRequiredView throws if any of
 * the three ids is missing from source.
 */
package com.calvibex.stupidtestapp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TryAgainFragment$$ViewBinder<T extends TryAgainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
    view = finder.findRequiredView(source, R.id.try_again_home, "method 'goHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goHome();
      }
    });
    view = finder.findRequiredView(source, R.id.try_again, "method 'goBackHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBackHome();
      }
    });
  }

  /**
   * Only the text field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.time_text = null;
  }
}
