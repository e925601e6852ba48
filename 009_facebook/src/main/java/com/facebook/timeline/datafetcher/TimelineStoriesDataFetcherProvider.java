package com.facebook.timeline.datafetcher;

import android.content.Context;

import com.facebook.analytics.InteractionLogger;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.PMAPageFirstUnitsQueryExecutor;
import com.facebook.timeline.abtest.TimelineInfiniteScrollExperimentController;
import com.facebook.timeline.abtest.TimelineNavigationExperimentController;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.profileprotocol.FetchTimelineFirstUnitsParams$QueryType;
import com.facebook.timeline.prompt.TimelinePromptData;
import com.facebook.timeline.units.model.TimelineContent;
import com.facebook.timeline.units.model.TimelineFeedStoryLinkifyUtil;
import com.facebook.timeline.units.model.TimelineFilterHandler;

import java.util.concurrent.ExecutorService;

/**
 * Assisted provider for the stories fetcher. Callers supply the per-timeline values, and every
 * other dependency is resolved through this provider acting as the injector.
 */
public class TimelineStoriesDataFetcherProvider extends AbstractAssistedProvider<TimelineStoriesDataFetcher> {
  public final TimelineStoriesDataFetcher createDataFetcher(Context context,
      TimelineStoriesDataFetcher$ViewCallback viewCallback, TimelineContext timelineContext,
      FetchTimelineFirstUnitsParams$QueryType queryType, TimelineContent timelineContent,
      TimelinePromptData timelinePromptData,
      TimelineGenericDataFetcher$BackendFetch timelineGenericDataFetcher$BackendFetch,
      CallerContext timelineCallerContext) {
    // The first eight arguments come from the caller and must stay in the constructor's order. The
    // generic fetcher provider is fetched on demand. The first-units and section query executors
    // are passed as providers rather than as instances. The remaining services come from their
    // singleton getters.
    TimelineStoriesDataFetcher timelineStoriesDataFetcher = new TimelineStoriesDataFetcher(context,
        viewCallback, timelineContext, queryType, timelineContent, timelinePromptData,
        timelineGenericDataFetcher$BackendFetch, timelineCallerContext,
        ((TimelineGenericDataFetcherProvider) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(
            TimelineGenericDataFetcherProvider.class)), TimelineSelfFirstUnitsQueryExecutor.getProvider(this), TimelineNonSelfFirstUnitsQueryExecutor.getProvider(this), PMAPageFirstUnitsQueryExecutor.getProvider(this), TimelineSectionQueryExecutor.getProvider(this), (TimelinePerformanceLogger) TimelinePerformanceLogger.getInstance(this), (TimelineFilterHandler) TimelineFilterHandler.getInstance(this), (TimelineFeedStoryLinkifyUtil) TimelineFeedStoryLinkifyUtil.getInstance(this), (InteractionLogger) InteractionLogger.getInstance(this), (GraphQLCacheManager) GraphQLCacheManager.getInstance(this), (Clock) SystemClockMethodAutoProvider.getInstance(this), (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this), (TimelineInfiniteScrollExperimentController) TimelineInfiniteScrollExperimentController.getInstance(this), (TimelineNavigationExperimentController) TimelineNavigationExperimentController.getInstance(this));
    return timelineStoriesDataFetcher;
  }

}
