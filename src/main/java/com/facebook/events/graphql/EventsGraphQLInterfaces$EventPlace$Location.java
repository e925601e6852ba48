/*
 * Latitude and longitude are primitive doubles, so they always return a number, while the timezone
 * string may be null.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventPlace$Location extends Parcelable, GraphQLVisitableModel {
  double getLatitude();

  double getLongitude();

  @Nullable
  String getTimezone();
}
