package com.facebook.feed.ui;

import android.widget.AbsListView;

/**
 * Orders the animations of new stories coming into a news feed list: one per list, made with the
 * list and the adapter whose rows it shows.
 */
public class NewStoriesAnimationChoreographer {
  private final AbsListView listView;
  private final MultiRowAdapter adapter;

  public NewStoriesAnimationChoreographer(AbsListView listView, MultiRowAdapter adapter) {
    this.listView = listView;
    this.adapter = adapter;
  }
}
