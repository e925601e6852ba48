/*
 * An event's time range as three nullable strings (start, end and timezone), kept as the query
 * returned them.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$TimeRange extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getStart();

  @Nullable
  String getEnd();

  @Nullable
  String getTimezone();
}
