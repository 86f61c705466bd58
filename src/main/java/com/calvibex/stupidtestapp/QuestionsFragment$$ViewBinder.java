/*
 * Wires the question screen's views: five are stored in fields, while the hint icon and the home
 * icon both call selectOption, which tells them apart by id. The home icon has no field, so unbind
 * clears only the five stored fields.
 */
package com.calvibex.stupidtestapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QuestionsFragment$$ViewBinder<T extends com.calvibex.stupidtestapp.QuestionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups with no method in their description only fill a field; a missing id still throws.
    view = finder.findRequiredView(source, R.id.question_text, "field 'questionText'");
    target.questionText = finder.castView(view, R.id.question_text, "field 'questionText'");
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.ques_hint, "field 'ques_hint' and method 'selectOption'");
    target.ques_hint = finder.castView(view, R.id.ques_hint, "field 'ques_hint'");
    // The debounced listener ignores a repeat tap until its posted re-enable step runs, so a
    // double tap opens one hint screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.selectOption(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.my_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.questionno, "field 'questionno'");
    target.questionno = finder.castView(view, R.id.questionno, "field 'questionno'");
    view = finder.findRequiredView(source, R.id.question_home, "method 'selectOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.selectOption(p0);
      }
    });
  }

  /**
   * Listeners stay on the views after this; only the references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.questionText = null;
    target.minute = null;
    target.ques_hint = null;
    target.mRecyclerView = null;
    target.questionno = null;
  }
}
