package com.facebook.ufiservices.source;

/**
 * Where the feedback UI (likes, comments, links) is shown; the news feed binds FEED.
 */
public enum UFISource {
  FEED
}
