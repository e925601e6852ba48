package com.facebook.graphql.executor;

import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.IGraphQlQuery;

/**
 * One GraphQL fetch that can be run again when a push arrives: the query and its params for the
 * given request params, the type its result is read as, and what to do with that result.
 *
 * @param <PARAMS> the request params
 * @param <RESULT> the parsed result
 */
public interface GraphQLFetch<PARAMS, RESULT> {
  IGraphQlQuery getQuery(PARAMS params);

  GraphQlQueryParamSet getQueryParams(PARAMS params);

  Class<RESULT> getResultType();

  void handleResult(PARAMS params, RESULT result);
}
