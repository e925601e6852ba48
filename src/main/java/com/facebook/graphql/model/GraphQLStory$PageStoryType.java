package com.facebook.graphql.model;

/**
 * The kind of page story a story is, where it is one; UNSET otherwise.
 */
public enum GraphQLStory$PageStoryType {
  UNSET,
  PAGE_LIKE,
  GROUPER,
  NCPP
}
