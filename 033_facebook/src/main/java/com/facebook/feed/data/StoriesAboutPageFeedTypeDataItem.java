/*
 * Describes the stories-about-page feed type. It takes the feed title and the page's profile id
 * from the launching intent and fetches through a lazily supplied FetchStoriesAboutPageFeedMethod.
 */
package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchStoriesAboutPageFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class StoriesAboutPageFeedTypeDataItem extends AbstractFeedTypeDataItem {
    private static StoriesAboutPageFeedTypeDataItem createInstance(InjectorLike injectorLike) {
        return new StoriesAboutPageFeedTypeDataItem(FetchStoriesAboutPageFeedMethod.getLazy(injectorLike));
    }

    @Inject
    public StoriesAboutPageFeedTypeDataItem(Lazy<FetchStoriesAboutPageFeedMethod> lazy) {
        super(FeedType.Name.STORIES_ABOUT_PAGE, lazy, false);
    }

    public static StoriesAboutPageFeedTypeDataItem getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Override
    public String getTitle(Intent intent, FeedType feedType) {
        // Returns null when the intent has no fragment_title extra.
        return intent.getStringExtra("fragment_title");
    }

    @Override
    public FeedType getFeedType(Intent intent) {
        // A missing profile id extra falls back to -1, so the feed type id becomes the string
        // "-1"; an id of 42 gives "42".
        return new FeedType(String.valueOf(intent.getLongExtra("com.facebook.katana.profile.id", -1L)), FeedType.Name.STORIES_ABOUT_PAGE);
    }
}
