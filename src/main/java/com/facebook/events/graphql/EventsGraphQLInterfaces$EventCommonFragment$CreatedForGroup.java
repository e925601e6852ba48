/*
 * Exposes a group's id and name; each getter may return null on its own, so one does not imply the
 * other.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$CreatedForGroup extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  String getName();
}
