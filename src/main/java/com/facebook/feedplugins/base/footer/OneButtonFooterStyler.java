/*
 * Gives a one-button footer its binder in a single call; getInstance wires in the default
 * background styler.
 */
package com.facebook.feedplugins.base.footer;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Styles a one-button footer as the closing row of its unit: the bottom background with the
 * default padding.
 */
public class OneButtonFooterStyler {
  private final BackgroundStyler backgroundStyler;

  @Inject
  public OneButtonFooterStyler(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }

  public static OneButtonFooterStyler getInstance(InjectorLike injector) {
    // A new OneButtonFooterStyler on each call, over whatever instance the default styler's
    // getInstance returns.
    return new OneButtonFooterStyler(
        (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
  }

  public Binder<View> createBinder() {
    // A binder is requested on every call; whether binders are shared is up to the background
    // styler.
    return backgroundStyler.getPositionBinder(BackgroundStyler.Position.BOTTOM, PaddingStyle.DEFAULT);
  }
}
