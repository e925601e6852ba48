/*
 * Builds news feed fragments from an intent. The feed type is resolved from the intent's feed type
 * name by matching it against the injected set of feed type data items. The same set is scanned
 * again to set the builder's tag from the first item whose name equals the resolved type's name.
 * The title bar flag defaults to true when the intent lacks it, and the lazy set is fetched on
 * each call.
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

	public final Fragment createFragment(Intent intent)
	{
		FeedType feedType = resolveFeedType(intent);
		boolean shouldUpdateTitleBar = intent.getBooleanExtra("should_update_title_bar", true);
		NewsFeedFragment$Builder fragmentBuilder = new NewsFeedFragment$Builder().setFeedType(feedType).setShouldUpdateTitleBar(shouldUpdateTitleBar);
		Set<FeedTypeDataItem> dataItems = (Set<FeedTypeDataItem>) (Set) this.feedTypeDataItems.get();
		// If no item's name matches the resolved type, the builder gets no tag.
		for (FeedTypeDataItem item : dataItems) {
			if (feedType.getName().equals(item.getName())) {
				fragmentBuilder.setTag(item.getTitle(intent, feedType));
				break;
			}
		}
		return fragmentBuilder.build();
	}

	public final int getFragmentType() {
		return FragmentConstants.nativeNewsFeedFragmentType;
	}

	private FeedType resolveFeedType(Intent intent) {
		String feedTypeName = intent.getStringExtra("feed_type_name");
		// A missing or empty name falls back to the default name. A name that no item matches
		// falls back to FeedType.NEWS_FEED.
		if (Strings.isNullOrEmpty(feedTypeName)) {
			feedTypeName = FeedType.Name.NEWS_FEED.getValue();
		}
		Set<FeedTypeDataItem> dataItems = (Set<FeedTypeDataItem>) (Set) this.feedTypeDataItems.get();
		for (FeedTypeDataItem item : dataItems) {
			// Names are compared here as string values, while the tag scan above compares the name
			// objects themselves.
			if (feedTypeName.equals(item.getName().getValue())) {
				return item.getFeedType(intent);
			}
		}
		return FeedType.NEWS_FEED;
	}
}
