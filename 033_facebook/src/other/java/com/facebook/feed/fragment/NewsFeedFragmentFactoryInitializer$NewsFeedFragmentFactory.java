/*
 * Creates news feed fragments from an intent. getFeedType resolves the feed type from the
 * "feed_type_name" extra, falling back to the news feed name when the extra is missing or empty.
 * createFragment then sets the title bar flag, which defaults to true, and attaches feed-type data
 * from the first matching FeedTypeDataItem. The lazy item set is resolved on first use and
 * iterated once per lookup.
 */
package com.facebook.feed.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.api.feed.FeedType;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IReusableFragmentFactory;
import com.facebook.feed.data.FeedTypeDataItem;
import com.facebook.inject.Lazy;
import com.google.common.base.Strings;

import java.util.Set;

class NewsFeedFragmentFactoryInitializer$NewsFeedFragmentFactory
  implements IReusableFragmentFactory
{
  private Lazy<Set<FeedTypeDataItem>> feedTypeDataItems;
  
  public NewsFeedFragmentFactoryInitializer$NewsFeedFragmentFactory(Lazy<Set<FeedTypeDataItem>> feedTypeDataItems)
  {
    this.feedTypeDataItems = feedTypeDataItems;
  }
  
  public int getFragmentType()
  {
    return FragmentConstants.NEWS_FEED_FRAGMENT;
  }
  
  public Fragment createFragment(Intent intent)
  {
    FeedType feedType = getFeedType(intent);
    boolean shouldUpdateTitleBar = intent.getBooleanExtra("should_update_title_bar", true);
    NewsFeedFragment$Builder builder = new NewsFeedFragment$Builder().setFeedType(feedType).setShouldUpdateTitleBar(shouldUpdateTitleBar);
    for (FeedTypeDataItem item : feedTypeDataItems.get())
    {
      // This compares the type's name against the item's name directly, whereas getFeedType
      // compares string values. The first match wins, and with no match the builder gets no
      // feed-type data.
      if (feedType.getName().equals(item.getFeedTypeName()))
      {
        builder.setFeedTypeData(item.createFeedTypeData(intent, feedType));
        break;
      }
    }
    return builder.build();
  }
  
  private FeedType getFeedType(Intent intent)
  {
    String feedTypeName = intent.getStringExtra("feed_type_name");
    // A null or empty extra resolves to the news feed name, so an intent without extras looks up
    // the news feed item.
    String name = Strings.isNullOrEmpty(feedTypeName) ? FeedType.Name.NEWS_FEED.getValue() : feedTypeName;
    for (FeedTypeDataItem item : feedTypeDataItems.get())
    {
      if (name.equals(item.getFeedTypeName().getValue())) {
        return item.createFeedType(intent);
      }
    }
    // This fallback also covers names that no item recognizes.
    return FeedType.NEWS_FEED;
  }
}
