/*
 * Fluent builder that collects the options for a NewsFeedFragment: feed type, an optional tag, and
 * prefetch and title-bar flags that are both true unless set otherwise. Each setter returns the
 * builder itself so calls can be chained, and build passes the whole builder to
 * NewsFeedFragment.newInstance.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FeedType;

import javax.annotation.Nullable;

public class NewsFeedFragment$Builder {
    /**
     * Starts as null, and nothing here requires it to be set before build.
     */
    private FeedType feedType;
    private String tag;
    private boolean prefetchEnabled = true;
    private boolean shouldUpdateTitleBar = true;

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
     * Null is accepted and stored as given, replacing any tag set earlier.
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

    public final boolean getShouldUpdateTitleBar() {
        return this.shouldUpdateTitleBar;
    }

    /**
     * The title bar is updated unless this is set to false.
     */
    public final NewsFeedFragment$Builder setShouldUpdateTitleBar(boolean shouldUpdateTitleBar) {
        this.shouldUpdateTitleBar = shouldUpdateTitleBar;
        return this;
    }

    /**
     * No field is validated here. Building is left entirely to newInstance.
     */
    public final NewsFeedFragment build() {
        return NewsFeedFragment.newInstance(this);
    }
}
