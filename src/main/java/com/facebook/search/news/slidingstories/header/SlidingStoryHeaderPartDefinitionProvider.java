/*
 * Creates header parts for a styler, a position and a row type.
 */
package com.facebook.search.news.slidingstories.header;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the header part for a background styler, position and row type.
 */
public class SlidingStoryHeaderPartDefinitionProvider
    extends AbstractAssistedProvider<SlidingStoryHeaderPartDefinition> {

  /**
   * Returns a new part on every call, with the arguments kept as given.
   */
  public final SlidingStoryHeaderPartDefinition create(
      BackgroundStyler backgroundStyler, BackgroundStyler.Position position, FeedRowType rowType) {
    return new SlidingStoryHeaderPartDefinition(backgroundStyler, position, rowType);
  }
}
