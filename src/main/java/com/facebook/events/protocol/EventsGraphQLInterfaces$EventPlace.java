/*
 * The place an event is held at: id, name, city, a location with coordinates and an address typed
 * only as Object. Every getter may return null.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventPlace extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getAddress();

  @Nullable
  EventsGraphQLInterfaces$EventPlace$Location getLocation();

  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  String getCity();
}
