/*
 * Wires a CompleteScreenFragment to its inflated layout for ButterKnife. bind looks up each view
 * by id in source and stores it in the matching field of target. For clickable views it also
 * installs a listener that calls back into the fragment. unbind clears the same fields afterwards.
 * bind must run after the layout is inflated, since every lookup here is required.
 */
package com.calvibex.stupidtestapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CompleteScreenFragment$$ViewBinder<T extends com.calvibex.stupidtestapp.CompleteScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries the description string if the id is absent
    // from source, so the layout must contain every id listed here. castView then casts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.coplete_time, "field 'completeTime'");
    target.completeTime = finder.castView(view, R.id.coplete_time, "field 'completeTime'");
    view = finder.findRequiredView(source, R.id.inst_home, "field 'instHome' and method 'homego'");
    target.instHome = finder.castView(view, R.id.inst_home, "field 'instHome'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores a click arriving right
    // after another one, so a quick double tap calls homego once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.homego();
      }
    });
    view = finder.findRequiredView(source, R.id.inst_logo_click, "field 'instLogoClick' and method 'appFeedback'");
    target.instLogoClick = finder.castView(view, R.id.inst_logo_click, "field 'instLogoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.appFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.rate_apps, "field 'rateApps' and method 'rateApp'");
    target.rateApps = finder.castView(view, R.id.rate_apps, "field 'rateApps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rateApp();
      }
    });
    view = finder.findRequiredView(source, R.id.leader_board, "field 'leaderBoard' and method 'leaderboard'");
    target.leaderBoard = finder.castView(view, R.id.leader_board, "field 'leaderBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leaderboard();
      }
    });
    // game1 and game2 share one handler, and the clicked view is passed on so appLink can tell
    // them apart by id.
    view = finder.findRequiredView(source, R.id.game1, "field 'game1' and method 'appLink'");
    target.game1 = finder.castView(view, R.id.game1, "field 'game1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.appLink(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.game2, "field 'game2' and method 'appLink'");
    target.game2 = finder.castView(view, R.id.game2, "field 'game2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.appLink(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_complete_congrats, "field 'textComplete'");
    target.textComplete = finder.castView(view, R.id.text_complete_congrats, "field 'textComplete'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views and still
   * capture target.
   */
  @Override public void unbind(T target) {
    target.completeTime = null;
    target.instHome = null;
    target.instLogoClick = null;
    target.rateApps = null;
    target.leaderBoard = null;
    target.game1 = null;
    target.game2 = null;
    target.textComplete = null;
  }
}
