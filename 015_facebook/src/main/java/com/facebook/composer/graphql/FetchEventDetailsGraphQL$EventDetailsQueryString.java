/*
 * Pairs the EventDetailsQuery text with its EventDetailsModel result type and the EventDetails
 * fragment it references.
 */
package com.facebook.composer.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchEventDetailsGraphQL$EventDetailsQueryString extends TypedGraphQlQueryString<FetchEventDetailsGraphQLModels$EventDetailsModel> {
  public FetchEventDetailsGraphQL$EventDetailsQueryString() {
    // The <event_id> placeholder matches the parameter name the param builders use, and the
    // fragment array must supply EventDetails because the query text names it.
    super(FetchEventDetailsGraphQLModels.getEventDetailsModelType(), false, "EventDetailsQuery", "Query EventDetailsQuery {node(<event_id>){__type__{name},@EventDetails}}", "65b998f5d5e760f2da7dda9d8cb37aa3", "10152786471586729", new GraphQlFragmentString[]{FetchEventDetailsGraphQL.eventDetailsFragment()}, ImmutableSet.of());
  }
}
