/*
 * Predicate that passes a friending-possibilities model only when both the model and its friending
 * possibilities are present.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelineFirstUnitsViewingSelfFriendingPossibilitiesModel;

import rx.functions.Func1;

class TimelineSelfFirstUnitsQueryExecutor$4 implements Func1<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsViewingSelfFriendingPossibilitiesModel, Boolean> {
    final TimelineSelfFirstUnitsQueryExecutor executor;

    TimelineSelfFirstUnitsQueryExecutor$4(TimelineSelfFirstUnitsQueryExecutor executor) {
        this.executor = executor;
    }

    public Boolean call(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsViewingSelfFriendingPossibilitiesModel timelineFirstUnitsViewingSelfFriendingPossibilitiesModel) {
        // For example, a non-null model whose getFriendingPossibilities returns null yields false
        // and is dropped by the filter. The $3 mapper that follows can then dereference both
        // without checks.
        return Boolean.valueOf((timelineFirstUnitsViewingSelfFriendingPossibilitiesModel == null || timelineFirstUnitsViewingSelfFriendingPossibilitiesModel.getFriendingPossibilities() == null) ? false : true);
    }
}
