/*
 * Ticket info as a nullable immutable list of edges, each wrapping one listing. Callers walk from
 * edges to nodes, checking for null at each level.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges> getEdges();
}
