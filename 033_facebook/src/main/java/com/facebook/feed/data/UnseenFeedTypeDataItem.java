/*
 * Describes the unseen feed type, which ignores the intent: it returns the constant
 * FeedType.UNSEEN, has no title, and fetches through FetchNewsFeedMethod.
 */
package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchNewsFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class UnseenFeedTypeDataItem extends AbstractFeedTypeDataItem {
    private static UnseenFeedTypeDataItem createInstance(InjectorLike injectorLike) {
        return new UnseenFeedTypeDataItem(FetchNewsFeedMethod.getLazy(injectorLike));
    }

    @Inject
    public UnseenFeedTypeDataItem(Lazy<FetchNewsFeedMethod> lazy) {
        // Unlike the page and topic items, this uses the two-argument superclass constructor.
        super(FeedType.Name.UNSEEN, lazy);
    }

    public static UnseenFeedTypeDataItem getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Override
    public String getTitle(Intent intent, FeedType feedType) {
        return null;
    }

    @Override
    public FeedType getFeedType(Intent intent) {
        return FeedType.UNSEEN;
    }
}
