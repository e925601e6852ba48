/*
 * Runs the admined pages prefetch as a persisted GraphQL request and turns the response into a
 * Result. getQueryString puts the requested picture size into the query, and getParamSet takes its
 * parameters from that same query string. parseResult reads the JSON into the query model and
 * stamps the Result as fresh from the server, at the injected clock's current time.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches the pages the user admins from the server with the prefetch query.
 */
public class AdminedPagesPrefetchMethod extends AbstractPersistedGraphQlApiMethod<
    AdminedPagesPrefetchMethod$Params, AdminedPagesPrefetchMethod$Result> {
  /**
   * The clock supplies the client time stored on every parsed Result.
   */
  private final Clock clock;

  @Inject
  public AdminedPagesPrefetchMethod(
      GraphQLProtocolHelper protocolHelper,
      GraphQlDisablePersistedQuery disablePersistedQuery,
      Clock clock) {
    super(protocolHelper, disablePersistedQuery);
    this.clock = clock;
  }

  /**
   * Builds an instance directly from the injector: the protocol helper, the persisted-query
   * switch, and the system clock.
   */
  public static AdminedPagesPrefetchMethod getInstance(InjectorLike injector) {
    return new AdminedPagesPrefetchMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Override
  public GraphQlQueryString getQueryString(AdminedPagesPrefetchMethod$Params params) {
    // The int size becomes a string query parameter, so a size of 160 is sent as "160".
    return new AdminedPagesPrefetchGraphQL$AdminedPagesPrefetchQueryString()
        .setProfilePictureSize(String.valueOf(params.getProfilePictureSize()));
  }

  @Override
  public GraphQlQueryParamSet getParamSet(@Nullable AdminedPagesPrefetchMethod$Params params) {
    // Builds a fresh query string for params and takes its parameters, so the param set always
    // matches getQueryString.
    return getQueryString(params).getParamSet();
  }

  @Override
  public int getResponseFlags(AdminedPagesPrefetchMethod$Params params, ApiResponse response) {
    return 1;
  }

  @Override
  public AdminedPagesPrefetchMethod$Result parseResult(
      AdminedPagesPrefetchMethod$Params params, ApiResponse response, JsonParser jsonParser)
      throws Exception {
    // Jackson uses the JsonDeserialize annotation on the query model to pick its deserializer.
    AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel query =
        jsonParser.readValueAs(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class);
    // The time is read after parsing finishes, so it marks when the result was built, not when the
    // request was sent.
    return new AdminedPagesPrefetchMethod$Result(
        DataFreshnessResult.FROM_SERVER, clock.now(), query);
  }
}
