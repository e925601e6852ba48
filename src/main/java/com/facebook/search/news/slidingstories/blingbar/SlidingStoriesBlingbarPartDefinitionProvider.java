/*
 * Creates counts parts by pairing the caller's styler and row type with the feed's bling-bar
 * selector part.
 */
package com.facebook.search.news.slidingstories.blingbar;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the counts part for a background styler and row type.
 */
public class SlidingStoriesBlingbarPartDefinitionProvider
    extends AbstractAssistedProvider<SlidingStoriesBlingbarPartDefinition> {

  /**
   * Each call makes a new part. The selector part comes from getInstance, with this provider
   * passed as the injector.
   */
  public final SlidingStoriesBlingbarPartDefinition createPartDefinition(
      BackgroundStyler backgroundStyler, FeedRowType rowType) {
    return new SlidingStoriesBlingbarPartDefinition(
        backgroundStyler, rowType, BlingBarSelectorPartDefinition.getInstance(this));
  }
}
