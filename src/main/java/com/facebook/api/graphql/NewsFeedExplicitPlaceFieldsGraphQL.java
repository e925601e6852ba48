package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The place fragments of stories (NewsFeedExplicitPlaceFieldsGraphQLModels are read from them).
 * Their text is the one NewsFeedDefaultsGraphQL holds.
 */
public final class NewsFeedExplicitPlaceFieldsGraphQL {
  private NewsFeedExplicitPlaceFieldsGraphQL() {
  }

  public static final GraphQlFragmentString newsFeedExplicitPlaceFieldsFragment() {
    return NewsFeedDefaultsGraphQL.newsFeedExplicitPlaceFields();
  }

  public static final GraphQlFragmentString newsFeedDefaultsPlaceFieldsFragment() {
    return NewsFeedDefaultsGraphQL.newsFeedDefaultsPlaceFields();
  }
}
