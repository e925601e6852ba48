/*
 * A news feed list view that adds no behaviour of its own: its three constructors only pass their
 * arguments on to BetterListView, for building in code or inflating from layout XML.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.listview.BetterListView;

/**
 * The list view that shows the news feed's stories.
 */
public class NewsFeedListView extends BetterListView {
  public NewsFeedListView(Context context) {
    super(context);
  }

  public NewsFeedListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NewsFeedListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
