/*
 * Maps the GraphQL result of the self-viewing first-units query into a TimelineFirstUnits value
 * that keeps the actor, its first section and the result's freshness.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel;

import rx.functions.Func1;

class TimelineSelfFirstUnitsQueryExecutor$1 implements Func1<GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel>, TimelineFirstUnitsQueryExecutor$TimelineFirstUnits> {
    final TimelineSelfFirstUnitsQueryExecutor executor;

    TimelineSelfFirstUnitsQueryExecutor$1(TimelineSelfFirstUnitsQueryExecutor executor) {
        this.executor = executor;
    }

    /**
     * A null actor is rejected with IllegalArgumentException before any field is read, so
     * getFirstSection is never called on null. Inside an RxJava map, the exception reaches
     * subscribers as an error instead of an item.
     */
    public TimelineFirstUnitsQueryExecutor$TimelineFirstUnits call(GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel> graphQLResult) {
        if (((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel) graphQLResult.getData()).getActor() == null) {
            throw new IllegalArgumentException("Expected a non-null Actor");
        }
        // The first section goes through FirstSectionChecker before construction; if that call
        // throws, no value is built.
        FirstSectionChecker.checkFirstSection(((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel) graphQLResult.getData()).getActor().getFirstSection());
        return new TimelineFirstUnitsQueryExecutor$TimelineFirstUnits(((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel) graphQLResult.getData()).getActor(), ((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel) graphQLResult.getData()).getActor().getFirstSection(), graphQLResult.getFreshness());
    }
}
