/*
 * One suggested-activity edge for a place, pairing the suggested node with the list of mechanisms
 * behind the suggestion.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges extends Parcelable, GraphQLVisitableModel {
  /**
   * May be null independently of the node, so either one can be present without the other.
   */
  @Nullable
  ImmutableList<GraphQLTaggableActivitySuggestionMechanism> getSuggestionMechanisms();

  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node getNode();
}
