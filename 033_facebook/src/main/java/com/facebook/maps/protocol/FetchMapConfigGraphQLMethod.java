/*
 * Defines the persisted GraphQL request that fetches static map configs. It requests the
 * map_cdn_url and map_cdn_url_lifetime configs, supplies the query string, and parses the response
 * into a ViewerMapConfigModel, the type StaticMapHostInfoHelper.fromConfigModel accepts. The
 * method takes no input (Void), and getInstance creates one shared instance lazily.
 */
package com.facebook.maps.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Method for fetching the configs for static maps
 */
@Singleton
public class FetchMapConfigGraphQLMethod
  extends AbstractPersistedGraphQlApiMethod<Void, FetchMapsConfigGraphQLModels$ViewerMapConfigModel> {

  private static FetchMapConfigGraphQLMethod instance;

  @Inject
  public FetchMapConfigGraphQLMethod(
      GraphQLProtocolHelper protocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery) {
    super(protocolHelper, graphQlDisablePersistedQuery);
  }

  /**
   * Uses the same lazy singleton pattern as the helper: the instance is created once under the
   * class lock, inside both singleton scopes, which finally blocks exit in reverse order. It
   * returns null while no instance exists and the injector is null.
   */
  public static FetchMapConfigGraphQLMethod getInstance(@Nullable InjectorLike injector) {
    synchronized (FetchMapConfigGraphQLMethod.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static FetchMapConfigGraphQLMethod createInstance(InjectorLike injector) {
    return new FetchMapConfigGraphQLMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector)
    );
  }

  public GraphQlQueryParamSet getQueryParams(@Nullable Void input) {
    // These names must match the ones StaticMapHostInfoHelper reads. A config not requested here
    // never reaches fromConfigModel, which then returns absent.
    ImmutableList<String> desiredConfigs = ImmutableList.of("map_cdn_url", "map_cdn_url_lifetime");
    return new FetchMapsConfigGraphQL$ViewerMapConfigString()
      .withConfigNames(desiredConfigs)
      .getParamSet();
  }

  @Override
  public GraphQlQueryString getQueryString(Void params) {
    return FetchMapsConfigGraphQL.getViewerMapConfigQuery();
  }

  @Override
  public int getResponseFlags(Void input, ApiResponse response) {
    return 1;
  }

  @Override
  public FetchMapsConfigGraphQLModels$ViewerMapConfigModel parseResult(
      Void input,
      ApiResponse response,
      JsonParser jsonParser) throws Exception {
    // checkResponse is called before any JSON is read, so an exception it raises stops the call
    // before parsing.
    response.checkResponse();
    FetchMapsConfigGraphQLModels$ViewerMapConfigModel viewerMapConfigModel =
      protocolHelper.parseModel(
      jsonParser,
      FetchMapsConfigGraphQLModels.getViewerMapConfigModelType(),
      "fetch_map_config");
    // A null parse result becomes a RuntimeException, so callers get either a model or an
    // exception, never null.
    if (viewerMapConfigModel == null) {
      throw new RuntimeException("Invalid JSON result");
    }
    return viewerMapConfigModel;
  }
}
