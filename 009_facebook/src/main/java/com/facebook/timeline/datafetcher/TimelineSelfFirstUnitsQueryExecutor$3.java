/*
 * Turns a friending-possibilities model into a TimelinePromptSource built from its friend requests
 * and the executor's localized respond-to-friend-requests text.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.timeline.prompt.TimelinePromptSource;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelineFirstUnitsViewingSelfFriendingPossibilitiesModel;

import rx.functions.Func1;

class TimelineSelfFirstUnitsQueryExecutor$3 implements Func1<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsViewingSelfFriendingPossibilitiesModel, TimelinePromptSource> {
    final TimelineSelfFirstUnitsQueryExecutor executor;

    TimelineSelfFirstUnitsQueryExecutor$3(TimelineSelfFirstUnitsQueryExecutor executor) {
        this.executor = executor;
    }

    public TimelinePromptSource call(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsViewingSelfFriendingPossibilitiesModel model) {
        return toPromptSource(model);
    }

    private TimelinePromptSource toPromptSource(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsViewingSelfFriendingPossibilitiesModel model) {
        // The text comes from the owning executor, which resolves it once at construction. The
        // model is not null-checked here because, in fetchFirstUnitsWithPolicy, this runs only
        // after the $4 filter.
        return TimelinePromptSource.fromFriendRequests(model.getFriendingPossibilities(), this.executor.respondToFriendRequestsText);
    }
}
