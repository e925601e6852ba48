/*
 * Defines the GraphQL API call that fetches a page's activity data for a given page id. The base
 * class calls buildParams to put the page id into the query parameters, getQueryString for the
 * fixed query text, and parseResponse to turn the JSON reply into a
 * FetchPageActivityMethod$Result. That result holds the whole query model, marked as server data
 * and stamped with the wall-clock time. The class keeps no fields of its own. getLazy wraps
 * creation in a scope-capturing Lazy, so the object is built only on first use.
 */
package com.facebook.pages.common.protocol.methods;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQL;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQL$FetchPageActivityQueryParams;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLModels;
import com.fasterxml.jackson.core.JsonParser;

import javax.inject.Inject;

public class FetchPageActivityMethod
    extends AbstractPersistedGraphQlApiMethod<PageIdParam, FetchPageActivityMethod$Result> {

  /**
   * Pulls only the protocol helper and the persisted-query switch from the injector; no clock is
   * injected.
   */
  private static FetchPageActivityMethod create(InjectorLike injector) {
    return new FetchPageActivityMethod(
      GraphQLProtocolHelper.getInstance(injector),
      GraphQlDisablePersistedQuery.getInstance(injector));
  }

  /**
   * Builds a new instance on every call; getLazy gives the build-once variant.
   */
  public static FetchPageActivityMethod getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public FetchPageActivityMethod(
      GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
  }

  @Override
  public GraphQlQueryParamSet buildParams(PageIdParam params) {
    return new FetchPageActivityGraphQL$FetchPageActivityQueryParams()
        .setPageId(params.getPageId());
  }

  @Override
  public GraphQlQueryString getQueryString(PageIdParam params) {
    // The query text ignores params, so the same built query serves every page.
    return FetchPageActivityGraphQL.buildQueryString();
  }

  @Override
  public FetchPageActivityMethod$Result parseResponse(PageIdParam params, ApiResponse response, JsonParser parser) {
    // Reads the response through the parser's a method with the activity query model type, then
    // casts the value to the query interface.
    FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery query = (FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery) parser.a(FetchPageActivityGraphQLModels.getFetchPageActivityQueryType());
    // A null model becomes a RuntimeException instead of a result holding null.
    if (query == null) {
      throw new RuntimeException("Invalid JSON result");
    }
    // Keeps the full query model, not a single field, so getAdminInfo can read from it later; the
    // timestamp comes from System.currentTimeMillis.
    return new FetchPageActivityMethod$Result(DataFreshnessResult.FROM_SERVER, System.currentTimeMillis(), query);
  }

  public static Lazy<FetchPageActivityMethod> getLazy(InjectorLike injector) {
    return new Lazy_FetchPageActivityMethod__com_facebook_pages_common_protocol_methods_FetchPageActivityMethod__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public int countResults(PageIdParam params, ApiResponse response) {
    return 1;
  }
}
