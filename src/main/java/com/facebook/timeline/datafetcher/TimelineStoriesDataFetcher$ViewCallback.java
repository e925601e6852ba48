package com.facebook.timeline.datafetcher;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.protocol.ResultSource;

/**
 * The timeline screen, as the stories fetcher tells it about section loads.
 */
public interface TimelineStoriesDataFetcher$ViewCallback {
  void onSectionFetchStarted(TimelineSectionFetchParams params);

  void onSectionFetched(
      TimelineSectionFetchParams params,
      DataFreshnessResult freshness,
      ResultSource resultSource,
      long clientTimeMs);

  void notifyDataChanged();
}
