/*
 * Builds a TimelineStoriesDataFetcher through assisted injection. The caller supplies the view
 * callback, timeline context, sections data and caller context. The section query executor, both
 * experiment controllers, a clock and a UI-thread executor are looked up by passing this provider
 * to each getInstance call.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.abtest.TimelineInfiniteScrollExperimentController;
import com.facebook.timeline.abtest.TimelineNavigationExperimentController;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.units.model.TimelineAllSectionsData;

import java.util.concurrent.Executor;

public class TimelineStoriesDataFetcherProvider extends AbstractAssistedProvider<TimelineStoriesDataFetcher> {
  /**
   * Every call constructs a new fetcher and keeps no reference to it, so each caller owns the
   * instance it gets back.
   */
  public final TimelineStoriesDataFetcher createDataFetcher(
      TimelineStoriesDataFetcher$ViewCallback viewCallback, TimelineContext timelineContext,
      TimelineAllSectionsData sectionsData, CallerContext timelineCallerContext) {
    // The first four arguments come from the caller and must stay in the constructor's order. The
    // remaining services come from their singleton getters; results are applied on the UI thread.
    TimelineStoriesDataFetcher timelineStoriesDataFetcher = new TimelineStoriesDataFetcher(
        viewCallback, timelineContext, sectionsData, timelineCallerContext,
        TimelineSectionQueryExecutor.getInstance(this),
        TimelineInfiniteScrollExperimentController.getInstance(this),
        TimelineNavigationExperimentController.getInstance(this),
        (Clock) SystemClockMethodAutoProvider.getInstance(this),
        (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this));
    return timelineStoriesDataFetcher;
  }

}
