/*
 * Shared read-only view of a place offered for check-in, returned by the recent and most-visited
 * history results and by search and suggestion edges. It covers name, picture, address,
 * coordinates, visit and event-member counts, suggested activities, event place and type enums. It
 * also extends the persistable-node interface. Every getter declared here may return null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  GraphQLObjectType getGraphqlObjectType();

  @Nullable
  String getName();

  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$ProfilePicture getProfilePicture();

  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$Address getAddress();

  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$Location getLocation();

  /**
   * The count sits inside a nullable wrapper, so a missing count appears as null here rather than
   * as zero.
   */
  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$PageVisits getPageVisits();

  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities getSuggestedTaggableActivities();

  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$EventMembers getEventMembers();

  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$EventPlace getEventPlace();

  /** The name as it reads in context ("Golden Gate Park, San Francisco"). */
  @Nullable
  String getContextualName();

  @Nullable
  GraphQLPlaceType getPlaceType();

  @Nullable
  GraphQLPageCategoryType getCategoryType();

  /** The id the place keeps across fetches; null without an id. */
  @Nullable
  String getStableId();
}
