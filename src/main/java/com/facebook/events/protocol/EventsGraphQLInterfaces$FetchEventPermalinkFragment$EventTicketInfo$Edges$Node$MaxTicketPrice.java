/*
 * The MaxTicketPrice of a ticket info node: currency and amount, both nullable and typed only as
 * Object, plus an int offset.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MaxTicketPrice extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getCurrency();

  @Nullable
  Object getAmount();

  int getOffset();
}
