/*
 * Read-only view of a check-in event's node: an id, a profile picture typed with the shared
 * convertible image fields, and an inline activity, each of which may be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinEvent$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture();

  @Nullable
  PlacesGraphQLInterfaces$CheckinEvent$Node$InlineActivity getInlineActivity();
}
