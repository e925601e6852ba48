/*
 * Applies one footer style to a bound view: the drawable resolved beforehand becomes its
 * background, and the definition's dp paddings are converted to pixels and set.
 */
package com.facebook.feedplugins.base.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;

import javax.annotation.Nullable;

/**
 * Sets a footer's background, resolved once for its story, and the paddings of its style
 * definition, which are in dp.
 */
public class FooterBackgroundStylerBinder<V extends View> extends BaseBinder<V> {

  private final FooterBackgroundStyleDefinition definition;
  /**
   * May be null, in which case bind clears any background the view had.
   */
  @Nullable private final Drawable background;

  public FooterBackgroundStylerBinder(
      FooterBackgroundStyleDefinition definition,
      @Nullable Drawable background) {
    this.definition = definition;
    this.background = background;
  }

  @Override
  public void bind(V view) {
    view.setBackgroundDrawable(background);
    FooterBackgroundStyler.ViewPadding padding = definition.padding;
    // Without paddings the view keeps whatever paddings it had, including those from an earlier
    // bind; with them, the one side value serves both left and right.
    if (padding != null) {
      Context context = view.getContext();
      int sidePadding = SizeUtil.dpToPx(context, padding.sidePadding);
      view.setPadding(
          sidePadding,
          SizeUtil.dpToPx(context, padding.topPadding),
          sidePadding,
          SizeUtil.dpToPx(context, padding.bottomPadding));
    }
  }
}
