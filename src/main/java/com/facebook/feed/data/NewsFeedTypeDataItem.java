package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchNewsFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The viewer's news feed, under the NEWS_FEED name, through the news feed fetch method.
 */
public class NewsFeedTypeDataItem extends AbstractFeedTypeDataItem {
  private static NewsFeedTypeDataItem createInstance(InjectorLike injectorLike) {
    return new NewsFeedTypeDataItem(FetchNewsFeedMethod.getLazy(injectorLike));
  }

  public static NewsFeedTypeDataItem getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public NewsFeedTypeDataItem(Lazy<FetchNewsFeedMethod> lazy) {
    super(FeedType.Name.NEWS_FEED, lazy);
  }

  @Override
  public String getTitle(Intent intent, FeedType feedType) {
    // The news feed takes no title from the intent.
    return null;
  }

  @Override
  public FeedType getFeedType(Intent intent) {
    return FeedType.NEWS_FEED;
  }
}
