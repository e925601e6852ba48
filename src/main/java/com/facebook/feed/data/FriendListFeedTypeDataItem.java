/*
 * Builds the friend list feed from the opening intent and fetches it through the
 * stories-about-page method. Each getInstance call makes a new item holding a lazy fetch method.
 */
package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchStoriesAboutPageFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The stories of one friend list: the list's id is the profile id extra, as for the page feeds.
 */
public class FriendListFeedTypeDataItem extends AbstractFeedTypeDataItem {
  private static FriendListFeedTypeDataItem createInstance(InjectorLike injectorLike) {
    return new FriendListFeedTypeDataItem(FetchStoriesAboutPageFeedMethod.getLazy(injectorLike));
  }

  public static FriendListFeedTypeDataItem getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public FriendListFeedTypeDataItem(Lazy<FetchStoriesAboutPageFeedMethod> lazy) {
    super(FeedType.Name.FRIEND_LIST, lazy, false);
  }

  @Override
  public String getTitle(Intent intent, FeedType feedType) {
    // Null when the intent has no title extra, which the interface takes as the default title.
    return intent.getStringExtra("fragment_title");
  }

  @Override
  public FeedType getFeedType(Intent intent) {
    // Without the profile id extra the id falls back to -1, so the feed id is "-1"; an extra of 42
    // gives "42".
    return new FeedType(String.valueOf(intent.getLongExtra("com.facebook.katana.profile.id", -1L)), FeedType.Name.FRIEND_LIST);
  }
}
