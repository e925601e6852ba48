/*
 * Supplies the top row of a search results card. Each row is an empty View that the injected
 * styler binds with its TOP position binder and default padding. Nothing in the unit changes the
 * row, since no method reads it.
 */
package com.facebook.search.results.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * An empty row that draws the top edge of a search results card, above its first row. It shows for any unit; its look comes only from the
 * TOP background position.
 */
public class SearchResultsResultsEmptyHeaderPartDefinition<T> implements SinglePartDefinition<T, View> {

  /**
   * Static and shared by every instance and any T, so all header rows have one view type.
   */
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new View(parent.getContext());
    }
  };

  private final BackgroundStyler backgroundStyler;

  @Inject
  public SearchResultsResultsEmptyHeaderPartDefinition(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }

  /**
   * Builds a fresh, raw-typed definition on each call from the injector's default background
   * styler.
   */
  public static SearchResultsResultsEmptyHeaderPartDefinition getInstance(InjectorLike injector) {
    return new SearchResultsResultsEmptyHeaderPartDefinition(DefaultBackgroundStyler.getInstance(injector));
  }

  @Override
  public final FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public final Binder<View> getBinder(T unit) {
    return backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, PaddingStyle.DEFAULT);
  }

  @Override
  public final boolean isNeeded(T unit) {
    // There is no condition, so every card that uses this part gets its header row.
    return true;
  }
}
