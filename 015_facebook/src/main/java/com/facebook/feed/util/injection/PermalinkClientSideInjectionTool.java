/*
 * Swaps the story in a single-story fetch result for one kept in the injected-story holder, but
 * only on internal builds and only while the holder has stories. injectPermalinkStory asks
 * findGraphQLStory for a candidate. findGraphQLStory walks the holder's list round-robin from
 * where the previous call stopped, skips units that are not GraphQLStory, and stamps each copy
 * with a rising offset. Both counters live on this singleton, so they carry across calls.
 */
package com.facebook.feed.util.injection;

import com.facebook.api.story.FetchSingleStoryResult;
import com.facebook.common.build.IsInternalBuild;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * This class is used to inject stories into Permalink
 */
@Singleton
public class PermalinkClientSideInjectionTool {
  public static final Class<?> TAG = PermalinkClientSideInjectionTool.class;

  private Optional<File> optionalFile = Optional.absent();

  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final boolean isInternalBuild;
  private final InjectedFeedStoryHolder injectedFeedStoryHolder;
  /**
   * Offset given to the next injected copy; it is incremented for each story returned, so
   * successive copies get 0, 1, 2 and so on.
   */
  private int storyOffset;
  /**
   * Running position in the holder's list, taken modulo its size; it is never reset, so each
   * search starts just after the last unit examined.
   */
  private int unitIndex;

  @Inject
  public PermalinkClientSideInjectionTool(
      @IsInternalBuild Provider<Boolean> isInternalBuildProvider,
      InjectedFeedStoryHolder injectedFeedStoryHolder,
      BlueServiceOperationFactory blueServiceOperationFactory) {
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    // Read once here, so the tool keeps the flag value it saw at construction.
    this.isInternalBuild = isInternalBuildProvider.get();
    this.injectedFeedStoryHolder = injectedFeedStoryHolder;
  }

  public FetchSingleStoryResult injectPermalinkStory(FetchSingleStoryResult result) {
    GraphQLStory graphQLPermalinkStory;

    if (isInternalBuild && injectedFeedStoryHolder.hasStories()) {
      Optional<GraphQLStory> optionalGraphQLStory = findGraphQLStory();

      if (optionalGraphQLStory.isPresent()) {
        graphQLPermalinkStory = optionalGraphQLStory.get();
      } else {
        BLog.error(TAG, "None of the permalink injection stories are GraphQLStory type, not injecting");
        // When no stored unit qualifies, the fetched result is returned untouched.
        return result;
      }

      // Only the story changes; freshness and fetch time come from the fetched result.
      result = new FetchSingleStoryResult(graphQLPermalinkStory, result.getFreshness(), result.getFetchTime());
    }
    return result;
  }

  private Optional<GraphQLStory> findGraphQLStory() {
    Optional<GraphQLStory> optionalGraphQLStory;
    ImmutableList<FeedUnit> savedInjectedStories = injectedFeedStoryHolder.getStories();

    // Cycles through the injected stories, continuing after the last one looked at.
    for (int i = 0; i < savedInjectedStories.size(); i++) {
      // Example with [A, B, C], where A is not a GraphQLStory and unitIndex starts at 0: the first
      // call checks A and returns B, leaving unitIndex at 2; the next call returns C (3); the
      // third checks A and returns B (5).
      FeedUnit feedUnit = savedInjectedStories.get(unitIndex++ % savedInjectedStories.size());
      if (feedUnit instanceof GraphQLStory) {
        optionalGraphQLStory = Optional.of(
            GraphQLStory$Builder.fromStory((GraphQLStory) feedUnit).setOffset(storyOffset++).build());
        return optionalGraphQLStory;
      }
    }

    // Reached when a full pass of size checks finds no GraphQLStory; unitIndex has still advanced
    // by the list size.
    return Optional.absent();
  }

}
