package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchStoriesAboutPageFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The stories of one hashtag, opened by HashtagUriIntentBuilder: the hashtag is the feed's id and
 * its title the screen's title.
 */
public class HashTagFeedTypeDataItem extends AbstractFeedTypeDataItem {
  private static HashTagFeedTypeDataItem createInstance(InjectorLike injectorLike) {
    return new HashTagFeedTypeDataItem(FetchStoriesAboutPageFeedMethod.getLazy(injectorLike));
  }

  public static HashTagFeedTypeDataItem getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public HashTagFeedTypeDataItem(Lazy<FetchStoriesAboutPageFeedMethod> lazy) {
    super(FeedType.Name.HASHTAG, lazy, false);
  }

  @Override
  public String getTitle(Intent intent, FeedType feedType) {
    // A link without a name shows the hashtag itself.
    String title = intent.getStringExtra("hashtag_feed_title");
    return title != null ? title : "#" + intent.getStringExtra("hashtag_feed_hashtag");
  }

  @Override
  public FeedType getFeedType(Intent intent) {
    return new FeedType(intent.getStringExtra("hashtag_feed_hashtag"), FeedType.Name.HASHTAG);
  }
}
