/*
 * Wraps the feed's top-level footer part for a search module story. The row type, the need test
 * and the content binding all come from the wrapped selector. A background-styler binder at the
 * BOTTOM position is added to its binder. Unlike the other parts here, it takes no row type of its
 * own.
 */
package com.facebook.search.news.slidingstories.footer;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.footer.TopLevelFooterPartSelector;
import com.facebook.feedplugins.base.footer.ui.DefaultFooterView;
import com.facebook.graphql.model.GraphQLStory;

/**
 * The footer row (like, comment, share) of a news story of a search module: the feed's top-level
 * footer, drawn by the module's background styler as the story's last row.
 */
public class SlidingStoriesTopLevelFooterPartSelector
    implements SinglePartDefinition<GraphQLStory, DefaultFooterView> {
  private final BackgroundStyler backgroundStyler;
  private final TopLevelFooterPartSelector footerPartSelector;

  public SlidingStoriesTopLevelFooterPartSelector(
      BackgroundStyler backgroundStyler, TopLevelFooterPartSelector footerPartSelector) {
    this.backgroundStyler = backgroundStyler;
    this.footerPartSelector = footerPartSelector;
  }

  @Override
  public FeedRowType getRowType() {
    // Uses the wrapped selector's row type, not one chosen by the caller.
    return footerPartSelector.getRowType();
  }

  @Override
  public Binder<DefaultFooterView> getBinder(GraphQLStory story) {
    // The styler binder is composed after the footer binder and applies the BOTTOM position with
    // default padding.
    return Binders.compose(
        footerPartSelector.getBinder(story),
        backgroundStyler.getPositionBinder(BackgroundStyler.Position.BOTTOM, PaddingStyle.DEFAULT));
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    // Shown exactly when the feed footer would be shown for this story.
    return footerPartSelector.isNeeded(story);
  }
}
