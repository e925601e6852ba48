/*
 * Part definition for a story row that is an empty View, styled by the default background styler
 * as a MIDDLE segment with default padding. isNeeded always returns true, so the row is added for
 * every story.
 */
package com.facebook.search.results.rows.sections.news.aggregatedstories;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class AggregatedStoryBottomGapPartDefinition implements SinglePartDefinition<GraphQLStory, View> {

  private final BackgroundStyler backgroundStyler;

  /**
   * Shared row type whose views are bare Views with no content; only the background binder changes
   * their look.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new View(parent.getContext());
    }
  };

  private static AggregatedStoryBottomGapPartDefinition createInstance(InjectorLike injectorLike) {
    // Uses the default background styler, not the aggregated-story one.
    return new AggregatedStoryBottomGapPartDefinition(DefaultBackgroundStyler.getInstance(injectorLike));
  }

  /**
   * Creates a new instance on every call; nothing is cached.
   */
  public static AggregatedStoryBottomGapPartDefinition getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public AggregatedStoryBottomGapPartDefinition(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final Binder<View> getBinder(GraphQLStory feedUnit) {
    // The raw Binder cast lets the styler's binder be returned as a Binder<View>.
    return (Binder) backgroundStyler.getStoryBinder(feedUnit, BackgroundStyler.Position.MIDDLE, PaddingStyle.DEFAULT);
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    return true;
  }
}
