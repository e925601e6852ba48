/*
 * Defines the GraphQL API call that asks the server whether a page has apps. The framework base
 * class is given a PageIdParam. getParamSet turns its page id into query parameters, and
 * getQueryString supplies the fixed query. parseResult turns the JSON reply into a
 * FetchPageAppsMethod$Result, marked as server data and stamped with the injected clock's current
 * time. The only state an instance holds is the clock, set once in the constructor.
 */
package com.facebook.pages.common.protocol.methods;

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
import com.facebook.pages.common.protocol.graphql.FetchPageAppsGraphQL;
import com.facebook.pages.common.protocol.graphql.FetchPageAppsGraphQL$FetchPageAppsQueryParams;
import com.facebook.pages.common.protocol.graphql.FetchPageAppsGraphQLInterfaces$FetchPageAppsQuery;
import com.facebook.pages.common.protocol.graphql.FetchPageAppsGraphQLModels;
import com.fasterxml.jackson.core.JsonParser;

import javax.inject.Inject;

public class FetchPageAppsMethod
  extends AbstractPersistedGraphQlApiMethod<PageIdParam, FetchPageAppsMethod$Result>
{
  /**
   * Supplies the client timestamp stored in each parsed result.
   */
  private final Clock clock;

  private static FetchPageAppsMethod create(InjectorLike injector)
  {
    // Pulls the protocol helper, the persisted-query switch and the system clock from the
    // injector.
    return new FetchPageAppsMethod(GraphQLProtocolHelper.getInstance(injector),
      GraphQlDisablePersistedQuery.getInstance(injector),
      SystemClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a new instance on every call through create; nothing is cached here.
   */
  public static FetchPageAppsMethod getInstance(InjectorLike injector)
  {
    return create(injector);
  }

  @Inject
  public FetchPageAppsMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery disabledPersistedQuery, Clock clock)
  {
    super(graphQLProtocolHelper, disabledPersistedQuery);
    this.clock = clock;
  }

  @Override
  public GraphQlQueryParamSet getParamSet(PageIdParam params)
  {
    // Copies only the page id from the request into the GraphQL parameter set.
    return new FetchPageAppsGraphQL$FetchPageAppsQueryParams().setPageId(params.getPageId());
  }

  @Override
  public GraphQlQueryString getQueryString(PageIdParam params)
  {
    // The query text ignores params, so the same built query serves every page.
    return FetchPageAppsGraphQL.buildQueryString();
  }

  @Override
  public FetchPageAppsMethod$Result parseResult(PageIdParam params, ApiResponse response, JsonParser parser) throws Exception
  {
    // Deserializes the response into the apps query model through Jackson's readValueAs and the
    // model type from the generated models class.
    FetchPageAppsGraphQLInterfaces$FetchPageAppsQuery pageParams = (FetchPageAppsGraphQLInterfaces$FetchPageAppsQuery)parser.readValueAs(FetchPageAppsGraphQLModels.getFetchPageAppsQueryType());

    // A null model, as Jackson returns for a JSON null value, is turned into a RuntimeException
    // instead of a result.
    if (pageParams == null) {
      throw new RuntimeException("Invalid JSON result");
    }

    // Only the hasApps flag is kept from the model; the rest of the reply is dropped.
    return new FetchPageAppsMethod$Result(DataFreshnessResult.FROM_SERVER, this.clock.now(), pageParams.getHasApps());
  }

  /**
   * Counts every response as one result, whatever its params or content.
   */
  public int countResults(PageIdParam params, ApiResponse response)
  {
    return 1;
  }
}
