/*
 * Defines the GraphQL call that fetches one event by numeric id. getParamSet carries the id as the
 * string parameter event_id, getQueryString supplies the EventDetails query text, and parseResult
 * checks the response before binding the body to a GraphQLEvent.
 */
package com.facebook.composer.event;

import com.facebook.composer.graphql.FetchEventDetailsGraphQL;
import com.facebook.graphql.model.GraphQLEvent;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryParamSet$Builder;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FetchEventDetailsMethod extends AbstractPersistedGraphQlApiMethod<Long, GraphQLEvent> {
  @Inject
  public FetchEventDetailsMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery graphQlDisablePersistedQuery) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
  }

  /**
   * A null id is not rejected: String.valueOf then yields the text null, while an id of 42 becomes
   * event_id "42".
   */
  public GraphQlQueryParamSet getParamSet(@Nullable Long eventId) {
    return new GraphQlQueryParamSet$Builder()
        .putString("event_id", String.valueOf(eventId))
        .build();
  }

  /**
   * The query text is the same for every id; the id travels only in the params built by
   * getParamSet.
   */
  @Override
  public GraphQlQueryString getQueryString(Long params) {
    return FetchEventDetailsGraphQL.newQueryString();
  }

  @Override
  public GraphQLEvent parseResult(Long params, ApiResponse response, JsonParser jp) throws IOException {
    // Runs before the parser is read, so a response this check rejects never reaches readValueAs.
    response.checkResponse();
    // Binds the remaining JSON value to GraphQLEvent; Jackson's readValueAs needs a codec set on
    // the parser.
    return jp.readValueAs(GraphQLEvent.class);
  }

  /**
   * Exactly one event is requested.
   */
  public int getResponseFlags(Long params, ApiResponse response) {
    return 1;
  }
}
