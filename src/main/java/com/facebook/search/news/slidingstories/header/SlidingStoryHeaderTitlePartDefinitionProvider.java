/*
 * Builds a SlidingStoryHeaderTitlePartDefinition on each call from the background styler, position
 * and row type the caller passes, so the caller chooses these three values while the provider
 * itself comes through injection.
 */
package com.facebook.search.news.slidingstories.header;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the headline part for a background styler, position and row type.
 */
public class SlidingStoryHeaderTitlePartDefinitionProvider
    extends AbstractAssistedProvider<SlidingStoryHeaderTitlePartDefinition> {

  public final SlidingStoryHeaderTitlePartDefinition create(
      BackgroundStyler backgroundStyler, BackgroundStyler.Position position, FeedRowType rowType) {
    return new SlidingStoryHeaderTitlePartDefinition(backgroundStyler, position, rowType);
  }
}
