/*
 * ButterKnife binder that finds the views by id in source, assigns them to the fragment's two
 * bound fields and attaches debounced click listeners. scroll_feature is both a field and the
 * trigger for scrollView, while start_home only routes clicks to onClickLevel. findRequiredView
 * throws if an id is absent, and the text argument names the field or method in that error.
 */
package com.calvibex.stupidtestapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StartGameFragment$$ViewBinder<T extends StartGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_feature, "field 'scrollFeature' and method 'scrollView'");
    target.scrollFeature = finder.castView(view, R.id.scroll_feature, "field 'scrollFeature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.scrollView();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.start_home, "method 'onClickLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.scrollFeature = null;
    target.mRecyclerView = null;
  }
}
