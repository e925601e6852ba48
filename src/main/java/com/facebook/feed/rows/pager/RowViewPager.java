package com.facebook.feed.rows.pager;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.ListViewFriendlyViewPager;

/**
 * The view of a pager row in the feed: a horizontal pager that sits inside the feed list.
 */
public class RowViewPager extends ListViewFriendlyViewPager {

  public RowViewPager(Context context) {
    super(context);
  }

  public RowViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
