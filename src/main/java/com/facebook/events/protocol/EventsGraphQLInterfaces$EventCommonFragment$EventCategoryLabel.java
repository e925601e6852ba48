/*
 * An event's category label as returned by the query; the label text may be null.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$EventCategoryLabel extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getLabel();
}
