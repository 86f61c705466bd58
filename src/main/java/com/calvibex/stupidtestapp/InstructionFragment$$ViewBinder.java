/*
 * Attaches the instruction screen's three clickable views to its fields and routes each click to
 * its own method: the home icon to goHome, the logo to goBuzido and the restore text to onRestore.
 * unbind clears the three fields afterward.
 */
package com.calvibex.stupidtestapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InstructionFragment$$ViewBinder<T extends com.calvibex.stupidtestapp.InstructionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inst_home, "field 'inst_home_img' and method 'goHome'");
    target.inst_home_img = finder.castView(view, R.id.inst_home, "field 'inst_home_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.goHome();
      }
    });
    // Each required lookup throws if the id is absent, and the debounced listeners ignore a repeat
    // click until their posted re-enable step has run.
    view = finder.findRequiredView(source, R.id.inst_logo_click, "field 'instruct_logo' and method 'goBuzido'");
    target.instruct_logo = finder.castView(view, R.id.inst_logo_click, "field 'instruct_logo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.goBuzido();
      }
    });
    view = finder.findRequiredView(source, R.id.text_restore_purchase, "field 'restorePurchase' and method 'onRestore'");
    target.restorePurchase = finder.castView(view, R.id.text_restore_purchase, "field 'restorePurchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onRestore();
      }
    });
  }

  /**
   * Clears the fields only; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.inst_home_img = null;
    target.instruct_logo = null;
    target.restorePurchase = null;
  }
}
