/*
 * Connects a HintFragment to its layout for ButterKnife. bind stores the question-number and
 * remaining-hints text views in target. It sends clicks on nine other views to the single handler
 * hintOnclick, passing the clicked view so the handler can switch on its id. unbind clears only
 * the two stored fields. Every id here must be present in the layout or bind fails.
 */
package com.calvibex.stupidtestapp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HintFragment$$ViewBinder<T extends com.calvibex.stupidtestapp.HintFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_no_set, "field 'question_no_set'");
    target.question_no_set = finder.castView(view, R.id.question_no_set, "field 'question_no_set'");
    view = finder.findRequiredView(source, R.id.hit_remain, "field 'hintRemain'");
    target.hintRemain = finder.castView(view, R.id.hit_remain, "field 'hintRemain'");
    // These views have no field in the fragment, so each is looked up only to attach the listener
    // and nothing is stored.
    view = finder.findRequiredView(source, R.id.back_image, "method 'hintOnclick'");
    // The debouncing listener ignores a click that comes right after another, so one quick double
    // tap on a button reaches hintOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_image, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_hint, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_answer, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_hint, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.watch_vedio_hint, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leave_rating, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.like_us_facebook, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_ads, "method 'hintOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hintOnclick(p0);
      }
    });
  }

  /**
   * The listeners attached in bind are not removed here and keep a reference to target.
   */
  @Override public void unbind(T target) {
    target.question_no_set = null;
    target.hintRemain = null;
  }
}
