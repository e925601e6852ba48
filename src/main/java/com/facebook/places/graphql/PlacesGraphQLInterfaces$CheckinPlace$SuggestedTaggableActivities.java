/*
 * Lists the activities suggested for tagging at a place; each activity is reached through edges,
 * then node, then taggable activity, and every step may be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges> getEdges();
}
