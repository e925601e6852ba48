/*
 * Fluent builder for the news feed fragment. Each setter stores a value and returns the builder
 * for chaining, and build() passes the builder itself to the fragment's static build method.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FeedType;

public class NewsFeedFragment$Builder {
    private FeedType feedType;
    /**
     * Prefetch is on unless setPrefetchEnabled(false) is called; the feed type and the tag stay
     * null if they are never set.
     */
    private boolean prefetchEnabled = true;
    private String tag;

    public FeedType getFeedType() {
        return this.feedType;
    }

    public NewsFeedFragment$Builder setFeedType(FeedType feedType) {
        this.feedType = feedType;
        return this;
    }

    public String getTag() {
        return this.tag;
    }

    public NewsFeedFragment$Builder setTag(String str) {
        this.tag = str;
        return this;
    }

    public boolean isPrefetchEnabled() {
        return this.prefetchEnabled;
    }

    public NewsFeedFragment$Builder setPrefetchEnabled(boolean z) {
        this.prefetchEnabled = z;
        return this;
    }

    public NewsFeedFragment build() {
        return NewsFeedFragment.build(this);
    }
}
