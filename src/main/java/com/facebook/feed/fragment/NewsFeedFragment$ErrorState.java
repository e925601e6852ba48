package com.facebook.feed.fragment;

/**
 * Why the last load of the feed failed.
 */
enum NewsFeedFragment$ErrorState {
  CONNECTION_ERROR,
  OTHER_ERROR
}
