/*
 * Unwraps a GraphQLResult to its data inside an Rx map step. Null data throws
 * IllegalArgumentException, so the stream ends with onError instead of emitting null.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.graphql.executor.GraphQLResult;

import rx.functions.Func1;

final class GetNonNullResultFunc<T> implements Func1<GraphQLResult<T>, T> {
  @Override
  public final T call(GraphQLResult<T> graphQLResult) {
    return getNonNullResult(graphQLResult);
  }

  private static <T> T getNonNullResult(GraphQLResult<T> graphQLResult) {
    T result = graphQLResult.getData();
    if (result == null) {
      throw new IllegalArgumentException(
          "Expected GraphQLResult#getResult() to return a non-null value");
    }
    return result;
  }
}
