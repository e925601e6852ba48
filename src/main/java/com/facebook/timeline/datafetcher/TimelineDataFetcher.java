package com.facebook.timeline.datafetcher;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParamsHelper;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.protocol.FetchTimelineContextItemsGraphQL;
import com.facebook.timeline.protocol.FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel;
import com.facebook.timeline.protocol.FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * One timeline screen's handle on its data: the header side (header, people you may know,
 * protiles), the context items under the header and the stories, section by section. The
 * controllers of the screen reload through it after what they change (friending, posting,
 * photo uploads).
 */
public class TimelineDataFetcher {
  private final TimelineContext timelineContext;
  private final TimelineDataFetcher$HeaderFetcher headerFetcher;
  private final TimelineStoriesDataFetcher storiesLoader;
  private final GraphQLQueryExecutor queryExecutor;

  public TimelineDataFetcher(
      TimelineContext timelineContext,
      TimelineDataFetcher$HeaderFetcher headerFetcher,
      TimelineStoriesDataFetcher storiesLoader,
      GraphQLQueryExecutor queryExecutor) {
    this.timelineContext = Preconditions.checkNotNull(timelineContext);
    this.headerFetcher = Preconditions.checkNotNull(headerFetcher);
    this.storiesLoader = Preconditions.checkNotNull(storiesLoader);
    this.queryExecutor = Preconditions.checkNotNull(queryExecutor);
  }

  public TimelineDataFetcher$HeaderFetcher getHeaderFetcher() {
    return headerFetcher;
  }

  public TimelineStoriesDataFetcher getStoriesLoader() {
    return storiesLoader;
  }

  /** Fetches the header; forceRefresh skips the caches (the profile picture just changed). */
  public void fetchHeader(boolean forceRefresh) {
    headerFetcher.fetch(forceRefresh);
  }

  /** Loads the header again, after a change on the server that the screen cannot mirror. */
  public void reloadHeader(boolean forceRefresh) {
    headerFetcher.fetch(forceRefresh);
  }

  /**
   * Drops the stories being loaded and fetches the timeline from its start: the header fetch
   * brings the first section with it.
   */
  public void reloadTimeline() {
    storiesLoader.reset();
    headerFetcher.fetch(true);
  }

  /** Fetches the newest stories again (after a post to this timeline). */
  public void fetchNewStories() {
    storiesLoader.loadSection(TimelineSectionFetchParamsHelper.createInitialParams(true));
  }

  public void loadSection(TimelineSectionFetchParams params) {
    storiesLoader.loadSection(params);
  }

  public void loadMoreStories(TimelineSectionData$LoadingIndicator indicator) {
    storiesLoader.loadMoreStories(indicator);
  }

  public void loadProtiles(boolean forceRefresh) {
    headerFetcher.loadProtiles(forceRefresh);
  }

  /**
   * The viewer answered this profile's friend request. Friends see more of a timeline, so an
   * accepted request reloads all of it; a declined one changes only the header's buttons.
   */
  public void onFriendRequestResponded(boolean accepted) {
    if (accepted) {
      reloadTimeline();
    } else {
      headerFetcher.refetch();
    }
  }

  /** Fetches all of the profile's context items (the header shows the first few). */
  public ListenableFuture<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel>
      fetchContextItems() {
    GraphQLRequest<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel> request =
        GraphQLRequest.create(
                FetchTimelineContextItemsGraphQL.createTimelineContextItemsQuery()
                    .setProfileId(String.valueOf(timelineContext.getProfileId())))
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
    return Futures.transform(
        queryExecutor.execute(request),
        new Function<
            GraphQLResult<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel>,
            FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel>() {
          @Override
          public FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel apply(
              GraphQLResult<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel>
                  result) {
            // No items fails the fetch, as the other timeline fetches do with a null result.
            if (result.getData() == null || result.getData().getTimelineContextItems() == null) {
              throw new IllegalArgumentException("Expected the profile's context items");
            }
            return result.getData().getTimelineContextItems();
          }
        },
        MoreExecutors.directExecutor());
  }
}
