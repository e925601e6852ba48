package com.facebook.feed.ui.api;

/**
 * The helper that builds and handles the menu of a feed unit (hide, save, report, ...); a feed
 * environment hands it to its rows. The menu options of one kind of unit are a
 * {@link FeedMenuHelper$IFeedUnitMenuOptions}.
 */
public interface FeedMenuHelper {
}
