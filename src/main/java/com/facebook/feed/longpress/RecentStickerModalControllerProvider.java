package com.facebook.feed.longpress;

import android.content.Context;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.feed.ui.NewsFeedListView;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Builds the sticker modal controller of one feed list; the context is the list's activity.
 */
public class RecentStickerModalControllerProvider
    extends AbstractAssistedProvider<RecentStickerModalController> {
  public RecentStickerModalController createRecentStickerModalController(
      Context context,
      RecentStickerModalController$TabSwipeController tabSwipeController,
      NewsFeedListView feedListView,
      FeedUnitCollection feedUnitCollection) {
    return new RecentStickerModalController(
        context, tabSwipeController, feedListView, feedUnitCollection);
  }
}
