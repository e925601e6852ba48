/*
 * An event's time range as three nullable strings, start, end and timezone, with no parsing at
 * this level, in a parcelable, visitable model.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventBaseFragment$TimeRange extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getStart();

  @Nullable
  String getEnd();

  @Nullable
  String getTimezone();
}
