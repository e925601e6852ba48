/*
 * Creates message parts for a given background styler and row type, and injects nothing else.
 */
package com.facebook.search.news.slidingstories.content;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the message part for a background styler and row type.
 */
public class SlidingStoriesBaseTextPartDefinitionProvider
    extends AbstractAssistedProvider<SlidingStoriesBaseTextPartDefinition> {

  /**
   * Returns a new part on every call.
   */
  public final SlidingStoriesBaseTextPartDefinition createPartDefinition(
      BackgroundStyler backgroundStyler, FeedRowType rowType) {
    return new SlidingStoriesBaseTextPartDefinition(backgroundStyler, rowType);
  }
}
