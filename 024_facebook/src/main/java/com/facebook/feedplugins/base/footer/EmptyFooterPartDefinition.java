/*
 * Feed part that adds one empty View row to every feed unit and styles it only through a
 * bottom-position background binder with a fixed padding of 6. All units share one row type and
 * one padding style.
 */
package com.facebook.feedplugins.base.footer;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.ContextScoped;

import javax.inject.Inject;

/**
 * Footer part with a fixed {@link PaddingStyle}, styled as the bottom of a feed unit.
 */
@ContextScoped
public class EmptyFooterPartDefinition implements SinglePartDefinition<FeedUnit, View> {

  /**
   * One static padding style, shared by every binder this part creates.
   */
  public static final PaddingStyle padding = PaddingStyle.Builder.newBuilder()
      .setPadding(6f)
      .build();

  /**
   * The row holds no content; its whole appearance comes from the background binder.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new View(parent.getContext());
    }
  };

  private final BackgroundStyler backgroundStyler;

  @Override
  public final Binder<View> getBinder(FeedUnit input) {
    return createBinder(input);
  }

  @Override
  public final boolean isNeeded(FeedUnit input) {
    // Returns true for every input, so this row is added for every unit the part is asked about.
    return true;
  }

  @Inject
  public EmptyFooterPartDefinition(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  /**
   * The unit is not read, so every unit gets the same position binder from the styler.
   */
  private Binder<View> createBinder(FeedUnit feedUnit) {
    // BOTTOM draws the row as the closing edge of the unit.
    return backgroundStyler.getPositionBinder(BackgroundStyler.Position.BOTTOM, padding);
  }
}
