/*
 * Typed parameter set for the event details query; withEventId stores the string under event_id
 * and returns this so calls can be chained.
 */
package com.facebook.composer.graphql;

import com.facebook.graphql.query.GraphQlQueryParamSet;

public final class FetchEventDetailsGraphQL$EventDetailsQueryParams extends GraphQlQueryParamSet {
  public FetchEventDetailsGraphQL$EventDetailsQueryParams withEventId(String value) {
    super.addStringParam("event_id", value);
    return this;
  }
}
