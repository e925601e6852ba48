package com.facebook.feed.fragment;

/**
 * Whether a load asked for by the user waits for a connection (CHECK_CONNECTION) or is tried
 * anyway (ALWAYS).
 */
enum NewsFeedFragment$LoadType {
  ALWAYS,
  CHECK_CONNECTION
}
