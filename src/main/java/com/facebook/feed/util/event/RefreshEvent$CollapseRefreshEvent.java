package com.facebook.feed.util.event;

/**
 * Posted on the feed bus when the pull-to-refresh header collapses again.
 */
public class RefreshEvent$CollapseRefreshEvent extends FeedEvent {
}
