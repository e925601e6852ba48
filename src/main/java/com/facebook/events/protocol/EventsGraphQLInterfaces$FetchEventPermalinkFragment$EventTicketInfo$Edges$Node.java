/*
 * Declares no methods of its own. Implementers only need to be parcelable and to accept a GraphQL
 * model visitor.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node extends Parcelable, GraphQLVisitableModel {
}
