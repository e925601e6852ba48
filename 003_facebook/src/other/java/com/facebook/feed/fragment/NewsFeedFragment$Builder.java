/*
 * Mutable builder for a news feed fragment that holds a feed type, a name and a show-stories flag,
 * which stays true unless set. Each setter returns the builder for chaining. build passes the
 * builder itself to the fragment's static factory.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FeedType;

public class NewsFeedFragment$Builder {
    private FeedType feedType;
    private String name;
    private boolean showStories = true;

    public final FeedType getFeedType() {
        return this.feedType;
    }

    public final NewsFeedFragment$Builder setFeedType(FeedType feedType) {
        this.feedType = feedType;
        return this;
    }

    public final String getName() {
        return this.name;
    }

    public final NewsFeedFragment$Builder setName(String str) {
        this.name = str;
        return this;
    }

    public final boolean getShowStories() {
        return this.showStories;
    }

    public final NewsFeedFragment$Builder setShowStories(boolean z) {
        this.showStories = z;
        return this;
    }

    public final NewsFeedFragment build() {
        return NewsFeedFragment.fromBuilder(this);
    }
}
