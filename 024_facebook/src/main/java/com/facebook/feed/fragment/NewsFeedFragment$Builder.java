package com.facebook.feed.fragment;

import com.facebook.api.feed.FeedType;

import javax.annotation.Nullable;

public class NewsFeedFragment$Builder {
    private FeedType feedType;
    private String tag;
    /**
     * Prefetch is on unless it is turned off explicitly.
     */
    private boolean prefetchEnabled = true;

    public final FeedType getFeedType() {
        return this.feedType;
    }

    public final NewsFeedFragment$Builder setFeedType(FeedType feedType) {
        this.feedType = feedType;
        return this;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * A null tag is accepted.
     */
    public final NewsFeedFragment$Builder setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    public final boolean getPrefetchEnabled() {
        return this.prefetchEnabled;
    }

    public final NewsFeedFragment$Builder setPrefetchEnabled(boolean prefetchEnabled) {
        this.prefetchEnabled = prefetchEnabled;
        return this;
    }

    /**
     * No field is validated here. Building is left entirely to access$2300.
     */
    public final NewsFeedFragment build() {
        return NewsFeedFragment.access$2300(this);
    }
}
