/*
 * Describes the topic feed type, reading the topic id and name from the launching intent; it
 * fetches through the same FetchStoriesAboutPageFeedMethod type that the stories-about-page item
 * uses.
 */
package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchStoriesAboutPageFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class TopicFeedTypeDataItem extends AbstractFeedTypeDataItem {
    private static TopicFeedTypeDataItem createInstance(InjectorLike injectorLike) {
        return new TopicFeedTypeDataItem(FetchStoriesAboutPageFeedMethod.getLazy(injectorLike));
    }

    public static TopicFeedTypeDataItem getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public TopicFeedTypeDataItem(Lazy<FetchStoriesAboutPageFeedMethod> lazy) {
        super(FeedType.Name.TOPIC, lazy, false);
    }

    @Override
    public String getTitle(Intent intent, FeedType feedType) {
        // Null when the intent has no topic_name extra.
        return intent.getStringExtra("topic_name");
    }

    @Override
    public FeedType getFeedType(Intent intent) {
        // The topic_id extra becomes the feed type id as is, and is null if absent.
        return new FeedType(intent.getStringExtra("topic_id"), FeedType.Name.TOPIC);
    }
}
