/*
 * Fluent holder for a fragment's feed type, tag and enabled flag. Each setter returns the builder
 * so calls chain, and build hands the builder itself to NewsFeedFragment.access$2900.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feedtype.FeedType;

import javax.annotation.Nullable;

public class NewsFeedFragment$Builder {
    private FeedType feedType;
    /**
     * enabled starts true, while feedType and tag stay null until set. build does not check
     * either.
     */
    private boolean enabled = true;
    private String tag;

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

    public final NewsFeedFragment$Builder setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final NewsFeedFragment$Builder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final NewsFeedFragment build() {
        return NewsFeedFragment.access$2900(this);
    }
}
