package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder extends GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder {
  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder() {
  }
}
