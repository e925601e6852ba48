/*
 * Checks a GraphQLResult inside an Rx map step: the same result object passes through unchanged
 * when its data is non-null, and otherwise IllegalArgumentException is thrown, which map delivers
 * as onError.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.graphql.executor.GraphQLResult;

import rx.functions.Func1;

final class CheckResultFunc<T> implements Func1<GraphQLResult<T>, GraphQLResult<T>> {
  @Override
  public final GraphQLResult<T> call(GraphQLResult<T> graphQLResult) {
    return checkResult(graphQLResult);
  }

  private static <T> GraphQLResult<T> checkResult(GraphQLResult<T> graphQLResult) {
    T result = graphQLResult.getData();
    if (result == null) {
      throw new IllegalArgumentException(
          "Expected GraphQLResult#getResult() to return a non-null value");
    }
    return graphQLResult;
  }
}
