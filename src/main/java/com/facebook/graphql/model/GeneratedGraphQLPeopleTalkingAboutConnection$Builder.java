package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

/**
 * Builds a {@link GraphQLPeopleTalkingAboutConnection}: the fields its constructor copies.
 */
public class GeneratedGraphQLPeopleTalkingAboutConnection$Builder {
  public int count;

  public GeneratedGraphQLPeopleTalkingAboutConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLPeopleTalkingAboutConnection$Builder);
  }
}
