/*
 * Adapts the feed's bling-bar part to a search module story. It reuses that part's binder and its
 * need test, and adds a binder from the module's background styler that places the row at the
 * middle position. The row type comes from whoever creates the part through its provider.
 */
package com.facebook.search.news.slidingstories.blingbar;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.model.GraphQLStory;

/**
 * The counts row (likes, comments, shares) of a news story of a search module: the feed's bling
 * bar, drawn by the module's background styler above the footer.
 */
public class SlidingStoriesBlingbarPartDefinition
    implements SinglePartDefinition<GraphQLStory, ConstantHeightBlingBarView> {
  private final BackgroundStyler backgroundStyler;
  private final FeedRowType rowType;
  private final BlingBarSelectorPartDefinition blingBarPartDefinition;

  public SlidingStoriesBlingbarPartDefinition(
      BackgroundStyler backgroundStyler,
      FeedRowType rowType,
      BlingBarSelectorPartDefinition blingBarPartDefinition) {
    this.backgroundStyler = backgroundStyler;
    this.rowType = rowType;
    this.blingBarPartDefinition = blingBarPartDefinition;
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public Binder<ConstantHeightBlingBarView> getBinder(GraphQLStory story) {
    // Binders.compose joins the feed binder, which fills in the counts, with the styler's binder.
    // The row therefore always gets the MIDDLE position and default padding, whatever its place in
    // the card.
    return Binders.compose(
        blingBarPartDefinition.getBinder(story),
        backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, PaddingStyle.DEFAULT));
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    // Shown exactly when the feed's bling bar would be shown for this story.
    return blingBarPartDefinition.isNeeded(story);
  }
}
