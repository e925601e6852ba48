/*
 * Shows a news story's headline in a SlidingStoryHeaderTitleView at the position given to the
 * constructor, together with the styler's binder for that position. isNeeded admits only
 * NewsGraphQLStory instances that have a title, and the binder casts the story to that type.
 */
package com.facebook.search.news.slidingstories.header;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;

/**
 * The headline row of a news story of a search module, drawn by the module's background styler at
 * the position it is made for.
 */
public class SlidingStoryHeaderTitlePartDefinition
    implements SinglePartDefinition<GraphQLStory, SlidingStoryHeaderTitleView> {
  private final BackgroundStyler backgroundStyler;
  private final BackgroundStyler.Position position;
  private final FeedRowType rowType;

  public SlidingStoryHeaderTitlePartDefinition(
      BackgroundStyler backgroundStyler, BackgroundStyler.Position position, FeedRowType rowType) {
    this.backgroundStyler = backgroundStyler;
    this.position = position;
    this.rowType = rowType;
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public Binder<SlidingStoryHeaderTitleView> getBinder(final GraphQLStory story) {
    return Binders.compose(
        new BaseBinder<SlidingStoryHeaderTitleView>() {
          @Override
          public void bind(SlidingStoryHeaderTitleView view) {
            // The cast relies on isNeeded having returned true for this story. Binding any other
            // GraphQLStory would throw ClassCastException.
            view.setTitle(((NewsGraphQLStory) story).getTitleText());
          }
        },
        backgroundStyler.getPositionBinder(position, PaddingStyle.DEFAULT));
  }

  /**
   * Only news stories that have a headline get the row.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    // The instanceof check guards the cast and the hasTitle call. A plain GraphQLStory, or null,
    // gives false without reaching either.
    return story instanceof NewsGraphQLStory && ((NewsGraphQLStory) story).hasTitle();
  }
}
