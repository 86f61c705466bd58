/*
 * Connects the home screen's layout to its fragment. bind looks up seven views by id, stores each
 * in the matching field of the target, and gives every one the same click handler, target.onClick,
 * which tells the buttons apart by view id. unbind later clears those seven fields. bind must run
 * after the layout is inflated, because the lookups search the source view.
 */
package com.calvibex.stupidtestapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeFragment$$ViewBinder<T extends com.calvibex.stupidtestapp.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field and method in that error; castView likewise fails if the view is not the field's
    // widget type.
    view = finder.findRequiredView(source, R.id.like_us, "field 'like_us' and method 'onClick'");
    target.like_us = finder.castView(view, R.id.like_us, "field 'like_us'");
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the re-enable step it posts to the main thread has run, so a fast double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rate_app, "field 'rate_app' and method 'onClick'");
    target.rate_app = finder.castView(view, R.id.rate_app, "field 'rate_app'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_app, "field 'more_app' and method 'onClick'");
    target.more_app = finder.castView(view, R.id.more_app, "field 'more_app'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leader_board, "field 'leader_board' and method 'onClick'");
    target.leader_board = finder.castView(view, R.id.leader_board, "field 'leader_board'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.instructions, "field 'instructions' and method 'onClick'");
    target.instructions = finder.castView(view, R.id.instructions, "field 'instructions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_game, "field 'start' and method 'onClick'");
    target.start = finder.castView(view, R.id.start_game, "field 'start'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_ad, "field 'remove_ad' and method 'onClick'");
    target.remove_ad = finder.castView(view, R.id.remove_ad, "field 'remove_ad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.like_us = null;
    target.rate_app = null;
    target.more_app = null;
    target.leader_board = null;
    target.instructions = null;
    target.start = null;
    target.remove_ad = null;
  }
}
