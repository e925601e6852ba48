/*
 * Paginated connection of people-you-may-know users that adds nothing to its generated parent.
 * Each constructor only forwards to the parent, whether from nothing, a Parcel or a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection extends GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection {
  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection() {
    super();
  }

  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection(Parcel source) {
    super(source);
  }

  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection(GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder builder) {
    super(builder);
  }
}
