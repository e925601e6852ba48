/*
 * Adds a null-data check to a stream of GraphQL results. checkResultNonNull emits the unwrapped
 * data and checkGraphQLResultNonNull the original results; either one fails the stream on null
 * data.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.graphql.executor.GraphQLResult;

import rx.Observable;

public class GraphQLResultNullChecker {
  public static <T> Observable<T> checkResultNonNull(Observable<GraphQLResult<T>> observable) {
    return observable.map(new GetNonNullResultFunc<T>());
  }

  public static <T> Observable<GraphQLResult<T>> checkGraphQLResultNonNull(
      Observable<GraphQLResult<T>> observable) {
    return observable.map(new CheckResultFunc<T>());
  }
}
