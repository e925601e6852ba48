package com.facebook.photos.mediafetcher;

/**
 * The state a media fetcher reports to its listeners. CLOSED is the last: the fetcher fetches
 * nothing more.
 */
public enum MediaFetcher$Status {
  CLOSED
}
