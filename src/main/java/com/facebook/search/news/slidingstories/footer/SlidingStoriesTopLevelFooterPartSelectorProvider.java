/*
 * Creates footer parts for a background styler, with the feed's top-level footer selector obtained
 * through this provider.
 */
package com.facebook.search.news.slidingstories.footer;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feedplugins.graphqlstory.footer.TopLevelFooterPartSelector;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the footer part for a background styler.
 */
public class SlidingStoriesTopLevelFooterPartSelectorProvider
    extends AbstractAssistedProvider<SlidingStoriesTopLevelFooterPartSelector> {

  /**
   * Each call makes a new wrapper around the selector that getInstance returns, with this provider
   * passed as the injector.
   */
  public final SlidingStoriesTopLevelFooterPartSelector createSelector(
      BackgroundStyler backgroundStyler) {
    return new SlidingStoriesTopLevelFooterPartSelector(
        backgroundStyler, TopLevelFooterPartSelector.getInstance(this));
  }
}
