/*
 * Base class for GraphQL API methods that are sent either as full query text or as a persisted
 * query named by its id. Subclasses supply the query string and parse the response. The base
 * builds both kinds of request with GET, double-post-safe idempotency and interactive priority
 * unless these are overridden. A per-id state in disablePersistedQuery decides whether
 * getPersistedRequest builds anything, and onPersistedQueryResult writes each persisted attempt's
 * outcome back into that state.
 */
package com.facebook.graphql.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.common.RequestIdempotency;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.GraphQlPersistedApiMethod;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public abstract class AbstractPersistedGraphQlApiMethod<PARAMS, RESULT>
    implements GraphQlPersistedApiMethod<PARAMS, RESULT> {
  private static final Class<?> TAG = AbstractPersistedGraphQlApiMethod.class;
  protected final GraphQLProtocolHelper protocolHelper;
  protected final GraphQlDisablePersistedQuery disablePersistedQuery;

  public AbstractPersistedGraphQlApiMethod(
      GraphQLProtocolHelper protocolHelper,
      GraphQlDisablePersistedQuery disablePersistedQuery) {
    this.protocolHelper = Preconditions.checkNotNull(protocolHelper);
    this.disablePersistedQuery = disablePersistedQuery;
  }

  /**
   * A query without an id has no stored state and counts as false.
   */
  private boolean isPersistedQueryDisabled(PARAMS params) {
    GraphQlQueryString queryString = getQueryString(params);
    if (queryString.getQueryId() != null) {
      return disablePersistedQuery.getState(queryString.getQueryId());
    } else {
      return false;
    }
  }

  public String getHttpMethod(PARAMS params) {
    return "get";
  }

  public RequestIdempotency getIdempotency(PARAMS params) {
    return RequestIdempotency.DOUBLE_POST_SAFE;
  }

  @Override
  public final ApiRequest getPersistedRequest(@Nullable PARAMS params) {
    ApiRequest request = null;
    if (isPersistedQueryDisabled(params)) {
      GraphQlQueryString queryString = getQueryString(params);
      if (queryString.getQueryId() != null) {
        GraphQlQueryParamSet paramSet = getParamSet(params);
        request = protocolHelper.createPersistedRequest(
          queryString.getQueryName(),
          queryString.getQueryId(),
          paramSet,
          getHttpMethod(params),
          getIdempotency(params),
          getPriority(params));
      }
    }
    return request;
  }

  @Override
  public final ApiRequest getRequest(PARAMS params) {
    GraphQlQueryParamSet paramSet = getParamSet(params);
    GraphQlQueryString queryString = getQueryString(params);
    String apiString = protocolHelper.getQueryText(queryString);

    return protocolHelper.createRequest(
        queryString.getQueryName(),
        apiString,
        ApiResponseType.JSONPARSER,
        false,
        paramSet,
        getHttpMethod(params),
        getIdempotency(params),
        getPriority(params));
  }

  @Override
  public RESULT getResponse(PARAMS params, ApiResponse response) throws Exception {
    GraphQlQueryString queryString = getQueryString(params);
    return parseResult(
        params,
        response,
        protocolHelper.createResponseParser(
            queryString.getQueryName(),
            getResponseFlags(params, response),
            response.getBody()));
  }

  @Override
  public final void onPersistedQueryResult(PARAMS params, boolean success) {
    GraphQlQueryString queryString = getQueryString(params);
    if (queryString.getQueryId() != null) {
      disablePersistedQuery.setState(queryString.getQueryId(), success);
      if (!success) {
        protocolHelper.logMessage(
            "Persisted mode disabled for query with id " + queryString.getQueryId());
      }
    }
  }

  public RequestPriority getPriority(PARAMS params) {
    return RequestPriority.INTERACTIVE;
  }

  public abstract RESULT parseResult(PARAMS params, ApiResponse response,
      JsonParser jsonParser) throws Exception;

  /**
   * The parameters that the query string of the params holds; a method whose parameters are sent
   * apart from its query string overrides this.
   */
  public GraphQlQueryParamSet getParamSet(@Nullable PARAMS params) {
    return getQueryString(params).getParamSet();
  }

  public abstract GraphQlQueryString getQueryString(PARAMS params);

  /** Flags for reading the response; none by default. */
  public int getResponseFlags(PARAMS params, ApiResponse response) {
    return 0;
  }
}
