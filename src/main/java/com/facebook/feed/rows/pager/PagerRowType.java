package com.facebook.feed.rows.pager;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * The row type of every pager row: a new {@link RowViewPager}.
 */
public final class PagerRowType {

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new RowViewPager(parent.getContext());
    }
  };

  private PagerRowType() {
  }
}
