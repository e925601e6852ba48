/*
 * One ticket listing: a nullable id, URI, provider type, name and page, two separate nullable
 * price bounds, primitive flags for free and sold-out, and a long sale time. Either price bound
 * may be missing while the other is set.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.enums.GraphQLEventTicketProviderType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  /**
   * Primitive flags, so false is also returned when the source gave no value.
   */
  boolean getIsFree();

  boolean getIsTicketSoldOut();

  /**
   * A primitive long with no unit stated here; it always returns a number.
   */
  long getTicketSaleTime();

  @Nullable
  String getTicketSafeUri();

  @Nullable
  GraphQLEventTicketProviderType getTicketProviderType();

  @Nullable
  String getTicketProviderName();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$TicketProviderPage getTicketProviderPage();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MinTicketPrice getMinTicketPrice();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MaxTicketPrice getMaxTicketPrice();
}
