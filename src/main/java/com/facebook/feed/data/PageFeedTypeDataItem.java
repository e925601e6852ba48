/*
 * Builds the page feed from the opening intent and fetches it through the stories-about-page
 * method, as the friend list and reaction items do. getInstance makes a new item on each call.
 */
package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchStoriesAboutPageFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The stories a page posted: the page's id is the profile id extra, as for stories about a page.
 */
public class PageFeedTypeDataItem extends AbstractFeedTypeDataItem {
  private static PageFeedTypeDataItem createInstance(InjectorLike injectorLike) {
    return new PageFeedTypeDataItem(FetchStoriesAboutPageFeedMethod.getLazy(injectorLike));
  }

  public static PageFeedTypeDataItem getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public PageFeedTypeDataItem(Lazy<FetchStoriesAboutPageFeedMethod> lazy) {
    super(FeedType.Name.PAGE, lazy, false);
  }

  @Override
  public String getTitle(Intent intent, FeedType feedType) {
    return intent.getStringExtra("fragment_title");
  }

  @Override
  public FeedType getFeedType(Intent intent) {
    // The long id becomes the feed's string id; a missing extra gives -1 and so the id "-1".
    return new FeedType(String.valueOf(intent.getLongExtra("com.facebook.katana.profile.id", -1L)), FeedType.Name.PAGE);
  }
}
