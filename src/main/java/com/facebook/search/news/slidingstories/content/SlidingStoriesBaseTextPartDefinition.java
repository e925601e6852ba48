/*
 * Shows a story's message text as one row of a search module's story card. Its binder combines a
 * binder that fills a ContentTextView with the message and the styler's binder for the middle
 * position. isNeeded keeps the row out when there is no message. The row type is fixed at
 * construction.
 */
package com.facebook.search.news.slidingstories.content;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.views.ContentTextView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;

/**
 * The message row of a news story of a search module, drawn by the module's background styler
 * between the header and the attachment.
 */
public class SlidingStoriesBaseTextPartDefinition
    implements SinglePartDefinition<GraphQLStory, ContentTextView> {
  private final BackgroundStyler backgroundStyler;
  private final FeedRowType rowType;

  public SlidingStoriesBaseTextPartDefinition(
      BackgroundStyler backgroundStyler, FeedRowType rowType) {
    this.backgroundStyler = backgroundStyler;
    this.rowType = rowType;
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public Binder<ContentTextView> getBinder(final GraphQLStory story) {
    // The anonymous binder captures story, so each binder returned here is tied to the story it
    // was made for.
    return Binders.compose(
        new BaseBinder<ContentTextView>() {
          @Override
          public void bind(ContentTextView view) {
            view.showTextView();
            view.setText(story.getMessageText());
          }
        },
        backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, PaddingStyle.DEFAULT));
  }

  /**
   * Stories without a message get no text row.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    // Both null and "" give false and produce no row. A message of a single space still gets a
    // row, because only emptiness is checked, not blank text.
    String text = story.getMessageText();
    return text != null && !text.isEmpty();
  }
}
