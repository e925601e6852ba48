package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/** A Builder class for {@link GraphQLStorySet} */
public class GraphQLStorySet$Builder extends GeneratedGraphQLStorySet$Builder {
  /**
   * Fields beyond the generated builder. GraphQLStorySet(Builder) copies them into the new set.
   */
  List<GraphQLStory> extraStories;
  HideableUnit$StoryVisibility visibility;
  int seenStoriesMask;
  int feedPosition;
  long fetchTimeMs;
  int currentIndex;
  GraphQLStory leadStory;

  public GraphQLStorySet$Builder() {}

  /**
   * extraStories and leadStory are shared with pojo, not copied. stories is not set here.
   */
  public GraphQLStorySet$Builder(GraphQLStorySet pojo) {
    this.extraStories = pojo.extraStories;
    this.cacheId = pojo.cacheId;
    this.debugInfo = pojo.debugInfo;
    this.title = pojo.title;
    this.tracking = pojo.tracking;
    this.visibility = pojo.visibility;
    this.seenStoriesMask = pojo.seenStoriesMask;
    this.feedPosition = pojo.feedPosition;
    this.fetchTimeMs = pojo.fetchTimeMs;
    this.currentIndex = pojo.currentIndex;
    this.leadStory = pojo.leadStory;
  }

  public GraphQLStorySet$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }

  @Override
  public GraphQLStorySet$Builder setStories(@Nullable ImmutableList<GraphQLStory> stories) {
    // Each story is stored as rebuilt through GraphQLStory$Builder, not as passed in. postProcess
    // later sets the parent set on the stored instances. A null list gives a set without stories,
    // as postProcess and the item view models iterate the list.
    if (stories == null) {
      return super.setStories(ImmutableList.<GraphQLStory>of());
    }
    ImmutableList.Builder<GraphQLStory> storiesWithReset = ImmutableList.builder();
    for (GraphQLStory story : stories) {
      storiesWithReset.add(GraphQLStory$Builder.fromStory(story).build());
    }
    return super.setStories(storiesWithReset.build());
  }
}
