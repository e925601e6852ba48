package com.facebook.search.results.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.text.BetterTextView;

/**
 * The row type that search result rows of plain text (titles, see-more links, messages) share,
 * so that their text views are recycled among them.
 */
public final class SearchResultsTextFeedRowType {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new BetterTextView(parent.getContext());
    }
  };

  private SearchResultsTextFeedRowType() {
  }
}
