package com.facebook.feed.ui;

import android.widget.AbsListView;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Builds the choreographer of a news feed list from the list and its adapter.
 */
public class NewStoriesAnimationChoreographerProvider
    extends AbstractAssistedProvider<NewStoriesAnimationChoreographer> {
  public NewStoriesAnimationChoreographer get(AbsListView listView, MultiRowAdapter adapter) {
    return new NewStoriesAnimationChoreographer(listView, adapter);
  }
}
