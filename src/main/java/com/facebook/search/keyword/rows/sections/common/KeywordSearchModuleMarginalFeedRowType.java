package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * The row type shared by the text rows at the edges of a keyword search module (its title and
 * see-more rows): a BetterTextView that the binders fill and style.
 */
public final class KeywordSearchModuleMarginalFeedRowType {
  public static final FeedRowType ROW_TYPE = new KeywordSearchModuleMarginalFeedRowType$1();

  private KeywordSearchModuleMarginalFeedRowType() {
  }
}
