/*
 * Node of one suggested-activity edge, exposing the taggable activity it points to; that activity
 * may be null, so check it before use.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node$TaggableActivity getTaggableActivity();
}
