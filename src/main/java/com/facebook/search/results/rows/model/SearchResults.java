package com.facebook.search.results.rows.model;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One page of live feed stories, with the page info that says where the next page starts.
 */
public class SearchResults {
  private final ImmutableList<GraphQLStory> storyList;
  @Nullable private final GraphQLPageInfo pageInfo;

  public SearchResults(ImmutableList<GraphQLStory> storyList, @Nullable GraphQLPageInfo pageInfo) {
    this.storyList = storyList;
    this.pageInfo = pageInfo;
  }

  public final ImmutableList<GraphQLStory> getStoryList() {
    return storyList;
  }

  @Nullable
  public final GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }
}
