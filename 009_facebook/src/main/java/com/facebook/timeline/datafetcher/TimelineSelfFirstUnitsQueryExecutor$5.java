/*
 * Wraps a protiles GraphQL result into a ProtilesResult that holds the query model and the
 * result's freshness.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$TimelineProtilesQueryModel;

import rx.functions.Func1;

class TimelineSelfFirstUnitsQueryExecutor$5 implements Func1<GraphQLResult<FetchProtilesGraphQLModels$TimelineProtilesQueryModel>, TimelineFirstUnitsQueryExecutor$ProtilesResult> {
    final TimelineSelfFirstUnitsQueryExecutor executor;

    TimelineSelfFirstUnitsQueryExecutor$5(TimelineSelfFirstUnitsQueryExecutor executor) {
        this.executor = executor;
    }

    public TimelineFirstUnitsQueryExecutor$ProtilesResult call(GraphQLResult<FetchProtilesGraphQLModels$TimelineProtilesQueryModel> graphQLResult) {
        // getData is passed through unchecked; this mapper relies only on what the upstream
        // checkGraphQLResultNonNull step guarantees about the result.
        return new TimelineFirstUnitsQueryExecutor$ProtilesResult((FetchProtilesGraphQLModels$TimelineProtilesQueryModel) graphQLResult.getData(), graphQLResult.getFreshness());
    }
}
