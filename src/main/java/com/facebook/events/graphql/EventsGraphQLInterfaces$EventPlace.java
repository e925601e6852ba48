/*
 * Describes an event location: a nullable object type, id, name, address and location. getLocation
 * returns the concrete LocationModel class rather than the Location interface, so any
 * implementation is bound to that model type.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventPlace extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLObjectType getGraphQLObjectType();

  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  EventsGraphQLModels$EventPlaceModel$LocationModel getLocation();

  @Nullable
  EventsGraphQLInterfaces$EventPlace$Address getAddress();
}
