package com.facebook.feed.rows.sections;

import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Function;

/**
 * From an aggregated story to its substory at one index, for the parts drawn for that substory.
 */
class SubStoriesSectionHelper$2 implements Function<GraphQLStory, GraphQLStory> {
  final int index;

  SubStoriesSectionHelper$2(int index) {
    this.index = index;
  }

  @Override
  public GraphQLStory apply(GraphQLStory story) {
    return story.getAllSubstories().getNodes().get(index);
  }
}
