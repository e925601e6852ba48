package com.facebook.timeline.datafetcher;

/**
 * The header side of a timeline's data: the header with its first section, the people you may
 * know unit and the protiles shown under the header.
 */
public interface TimelineDataFetcher$HeaderFetcher {
  /** Fetches the header; forceRefresh skips what the caches hold. */
  void fetch(boolean forceRefresh);

  /** Fetches the header again from the server, the shown one staying until the answer comes. */
  void refetch();

  void fetchPeopleYouMayKnow();

  void loadProtiles(boolean forceRefresh);
}
