package com.facebook.feed.fragment;

/**
 * The space above the refresh indicator: none or the standard one, with or without the chrome
 * (title bar) over the feed.
 */
enum NewsFeedFragment$RefreshIndicatorPaddingState {
  NO_PADDING,
  STANDARD_PADDING,
  STANDARD_PADDING_WITH_CHROME,
  NO_PADDING_WITH_CHROME
}
