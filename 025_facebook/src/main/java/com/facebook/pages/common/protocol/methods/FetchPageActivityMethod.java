/*
 * Fetches a page's activity through a persisted GraphQL query. The base API method asks this class
 * for the query text, version and parameters, then hands the response parser back to parseResult.
 * PageIdParam supplies only the page id. getInstance builds a new object on every call, so the
 * getLazyInstance wrapper is what defers and keeps a single instance. A parsed reply is stamped as
 * coming from the server, with the client clock read at parse time.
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
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQL$FetchPageActivityQueryString;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLModels;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import javax.inject.Inject;

public class FetchPageActivityMethod extends AbstractPersistedGraphQlApiMethod<PageIdParam, FetchPageActivityMethod$Result> {

  /**
   * Pulls both collaborators from the injector. Nothing is cached here, so each call yields a
   * fresh method object.
   */
  private static FetchPageActivityMethod createInstance(InjectorLike injector) {
    return new FetchPageActivityMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector));
  }

  public static FetchPageActivityMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchPageActivityMethod(
      GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery enablePersistedQueries) {
    super(graphQLProtocolHelper, enablePersistedQueries);
  }

  @Override
  public final FetchPageActivityMethod$Result parseResult(PageIdParam params, ApiResponse response, JsonParser parser) throws IOException {
    return parseResult(parser);
  }

  /**
   * The version does not depend on the params; it stays 1 for every page.
   */
  public final int getQueryVersion(PageIdParam params) {
    return 1;
  }

  @Override
  public final GraphQlQueryString getQueryString(PageIdParam params) {
    return buildQueryString();
  }

  @Override
  public final GraphQlQueryParamSet getParamSet(PageIdParam params) {
    return buildQueryParams(params);
  }

  /**
   * Copies only the page id into the generated query-string object and returns its parameter set.
   * A null PageIdParam throws here, before any request is built.
   */
  private static GraphQlQueryParamSet buildQueryParams(PageIdParam params) {
    return new FetchPageActivityGraphQL$FetchPageActivityQueryString()
        .setPageId(params.getPageId())
        .getParamSet();
  }

  private static GraphQlQueryString buildQueryString() {
    return FetchPageActivityGraphQL.createFetchPageActivityQuery();
  }

  /**
   * Reads the whole JSON value as the generated query model and casts it to the query interface. A
   * null read, such as a JSON null body, becomes a RuntimeException rather than a null result. So
   * a Result from this parser always holds a non-null query.
   */
  private static FetchPageActivityMethod$Result parseResult(JsonParser jsonParser) throws IOException {
    FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery query =
        (FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery) jsonParser
            .readValueAs(FetchPageActivityGraphQLModels.getQueryModelType());

    if (query != null) {
      return new FetchPageActivityMethod$Result(DataFreshnessResult.FROM_SERVER, System.currentTimeMillis(), query);
    }

    throw new RuntimeException("Invalid JSON result");
  }

  /**
   * Returns a wrapper that defers construction until its first get(). The wrapper records the
   * injection scope that is current at this call.
   */
  public static Lazy<FetchPageActivityMethod> getLazyInstance(InjectorLike injector) {
    return new Lazy_FetchPageActivityMethod__com_facebook_pages_common_protocol_methods_FetchPageActivityMethod__INJECTED_BY_TemplateInjector(injector);
  }
}
