/*
 * A host connection holding a nullable immutable list of edges. A null list differs from an empty
 * one, and any edge's node may itself be null.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$EventHosts extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$EventCommonFragment$EventHosts$Edges> getEdges();
}
