/*
 * Holds one factory for the GraphQL fragment that selects the paginated people-you-may-know users
 * connection; the class is never instantiated.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The users connection of the paginated people-you-may-know feed unit
 * (FetchPaginatedPeopleYouMayKnowGraphQLModels read it).
 */
public final class FetchPaginatedPeopleYouMayKnowGraphQL {
  /**
   * Private, so callers can only use the static factory.
   */
  private FetchPaginatedPeopleYouMayKnowGraphQL() {
  }

  /**
   * Each call returns a new fragment object; its text uses the one size placeholder for both
   * picture width and height and pulls in the DefaultImageFields and DefaultPageInfoFields
   * fragments.
   */
  public static final GraphQlFragmentString paginatedPeopleYouMayKnowFeedUnitUsersConnectionFragment() {
    return new GraphQlFragmentString("PaginatedPeopleYouMayKnowFeedUnitUsersConnection", "QueryFragment PaginatedPeopleYouMayKnowFeedUnitUsersConnection : PaginatedPeopleYouMayKnowFeedUnitUsersConnection {edges{node{id,name,structured_names{text,locale},friendship_status,mutual_friends{count},profile_picture.size(<pymk_size_param>,<pymk_size_param>){@DefaultImageFields}},social_context{text},tracking},page_info{@DefaultPageInfoFields}}");
  }
}
