/*
 * Drives one live conversation list through a loader created in initialize, whose LoaderHandler
 * reports back to this controller. Paged tail loads come back through onResultsLoaded. Their
 * stories are marked shown and passed on as KeywordSearchFetchedResults. Head loads come back one
 * story at a time through onStoryLoaded, which queues unknown stories in pendingStories. Two
 * runnables on a main-looper handler do the timing: fetchNewStories repeats a head load, and
 * showNextStory drains the queue one story per render interval. initialize must come first; until
 * then the fetch methods and startRefreshing do nothing.
 */
package com.facebook.search.liveconversations.loader;

import android.os.Handler;
import android.os.Looper;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.model.KeywordSearchFetchedResults;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.results.rows.livefeed.LiveFeedDataHandler;
import com.facebook.search.results.rows.livefeed.LiveFeedDataLoader;
import com.facebook.search.results.rows.livefeed.LiveFeedDataLoaderProvider;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Keeps a live conversations list fresh. It fetches pages of stories about a topic on request,
 * and while refreshing it looks for newer stories every fetch interval (the first look after the
 * initial interval) and hands them to the data handler one at a time, one every render interval.
 * Stories already shown, up to the configured number of the latest, are excluded from fetches.
 * Each list has its own controller.
 */
public class LiveConversationsRefreshController {
  private final LiveFeedDataLoaderProvider loaderProvider;
  /**
   * Bound to the main looper, so both refresh runnables run on the main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Nullable private LiveFeedDataLoader loader;
  @Nullable private LiveConversationsRefreshConfig config;
  @Nullable private LiveConversationsDataHandler dataHandler;
  /** Ids of the latest stories shown, oldest first. */
  private final Deque<String> shownStoryIds = new ArrayDeque<String>();
  /** New stories waiting to be shown, oldest first. */
  private final Deque<GraphQLStory> pendingStories = new ArrayDeque<GraphQLStory>();
  private boolean refreshing;

  private final Runnable fetchNewStories = new Runnable() {
    @Override
    public void run() {
      // Ends the repeating chain once refreshing stops, and does nothing before initialize.
      if (!refreshing || loader == null || config == null) {
        return;
      }
      // Head load from offset 0; with numResults 5 and three shown ids, it asks for five stories
      // excluding those three.
      loader.fetchHeadLoad(0, config.numResults, getExcludedIds());
      // Reposts itself, giving one look per fetch interval until stopRefreshing removes it.
      handler.postDelayed(this, config.fetchIntervalMs);
    }
  };

  private final Runnable showNextStory = new Runnable() {
    @Override
    public void run() {
      GraphQLStory story = pendingStories.pollFirst();
      if (story == null) {
        return;
      }
      // Marked before being handed over, so later fetches exclude it.
      markShown(story);
      if (dataHandler != null) {
        dataHandler.onNewStory(story);
      }
      // The chain stops when the queue empties; onStoryLoaded starts it again when the next story
      // arrives.
      if (!pendingStories.isEmpty() && refreshing && config != null) {
        handler.postDelayed(this, config.renderIntervalMs);
      }
    }
  };

  @Inject
  public LiveConversationsRefreshController(LiveFeedDataLoaderProvider loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static LiveConversationsRefreshController getInstance(InjectorLike injector) {
    return new LiveConversationsRefreshController(
        injector.getOnDemandAssistedProviderForStaticDi(LiveFeedDataLoaderProvider.class));
  }

  /**
   * Sets the topic's query and how to refresh; the stories already shown, when given, are not
   * fetched again.
   */
  public void initialize(
      @Nullable String queryFunction,
      LiveConversationsRefreshConfig config,
      Optional<KeywordSearchResultsCollection> shownStories) {
    // Cancels both runnables from any earlier topic before the state is replaced; startRefreshing
    // must be called again afterwards.
    stopRefreshing();
    // The config is set before the seeding below, because markShown records nothing while the
    // config is null.
    this.config = config;
    this.loader = loaderProvider.create(Boolean.FALSE, queryFunction, new LoaderHandler());
    shownStoryIds.clear();
    pendingStories.clear();
    if (shownStories.isPresent()) {
      for (GraphQLStory story : shownStories.get().getStories()) {
        markShown(story);
      }
    }
  }

  public void setDataHandler(@Nullable LiveConversationsDataHandler dataHandler) {
    this.dataHandler = dataHandler;
  }

  public void fetchInitialResults() {
    if (loader != null && config != null) {
      // First page: no exclusions and no cursor.
      loader.fetchTailLoad(0, config.numResults, null, null);
    }
  }

  public void fetchMoreResults(String endCursor) {
    if (loader != null && config != null) {
      loader.fetchTailLoad(0, config.numResults, null, endCursor);
    }
  }

  public void startRefreshing() {
    // A second call while already refreshing is ignored, so the runnables are not posted twice.
    if (refreshing || config == null) {
      return;
    }
    refreshing = true;
    handler.postDelayed(fetchNewStories, config.initialIntervalMs);
    // Stories that queued up while refreshing was stopped start showing again after the restart.
    if (!pendingStories.isEmpty()) {
      handler.postDelayed(showNextStory, config.renderIntervalMs);
    }
  }

  public void stopRefreshing() {
    refreshing = false;
    handler.removeCallbacks(fetchNewStories);
    handler.removeCallbacks(showNextStory);
  }

  @Nullable
  private ImmutableList<String> getExcludedIds() {
    // Passes null rather than an empty list when nothing has been shown yet.
    return shownStoryIds.isEmpty() ? null : ImmutableList.copyOf(shownStoryIds);
  }

  private void markShown(GraphQLStory story) {
    // A story without an id cannot be excluded, and without a config there is no length limit, so
    // nothing is recorded.
    if (story.getId() == null || config == null) {
      return;
    }
    // Removing the id and adding it back moves a repeated id to the newest end without duplicating
    // it.
    shownStoryIds.remove(story.getId());
    shownStoryIds.addLast(story.getId());
    // Drops the oldest ids beyond the limit, treating a negative limit as 0. With a limit of 3 and
    // ids a, b, c, adding d leaves b, c, d.
    while (shownStoryIds.size() > Math.max(0, config.maxExcludeIdQueueLength)) {
      shownStoryIds.pollFirst();
    }
  }

  /**
   * Checks both shown and pending ids, so a story fetched again before it is shown is not queued
   * twice.
   */
  private boolean isKnown(GraphQLStory story) {
    if (story.getId() == null) {
      return false;
    }
    if (shownStoryIds.contains(story.getId())) {
      return true;
    }
    for (GraphQLStory pending : pendingStories) {
      if (story.getId().equals(pending.getId())) {
        return true;
      }
    }
    return false;
  }

  private class LoaderHandler implements LiveFeedDataHandler {
    @Override
    public void onStoryLoaded(GraphQLStory story) {
      if (isKnown(story)) {
        return;
      }
      // The show chain is started only when the queue was empty; otherwise one is already
      // scheduled while refreshing.
      boolean wasIdle = pendingStories.isEmpty();
      pendingStories.addLast(story);
      if (wasIdle && refreshing && config != null) {
        handler.postDelayed(showNextStory, config.renderIntervalMs);
      }
    }

    @Override
    public void onError(GraphSearchException exception) {
      if (dataHandler != null) {
        dataHandler.onFetchFailed(exception);
      }
    }

    @Override
    public void onResultsLoaded(@Nullable com.facebook.search.results.rows.model.SearchResults results) {
      // A null result is treated as an empty page with no page info.
      ImmutableList<GraphQLStory> stories =
          results == null ? ImmutableList.<GraphQLStory>of() : results.getStoryList();
      GraphQLPageInfo pageInfo = results == null ? null : results.getPageInfo();
      // Keeps the stories' order while dropping any story equal to one already added.
      Set<Object> units = new LinkedHashSet<Object>();
      for (GraphQLStory story : stories) {
        markShown(story);
        units.add(story);
      }
      if (dataHandler != null) {
        // The end cursor feeds fetchMoreResults; without page info there is no cursor and no next
        // page.
        dataHandler.onResultsFetched(new KeywordSearchFetchedResults(
            ImmutableList.copyOf(units),
            pageInfo == null ? null : pageInfo.getEndCursor(),
            pageInfo != null && pageInfo.hasNextPage()));
      }
    }
  }
}
