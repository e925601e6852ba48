package com.facebook.graphql.model;

/**
 * Whether the section of chained stories below a story is hidden (GONE) or starting to show.
 */
public enum GraphQLStory$ChainingSectionViewState {
  GONE,
  START_ANIMATE
}
