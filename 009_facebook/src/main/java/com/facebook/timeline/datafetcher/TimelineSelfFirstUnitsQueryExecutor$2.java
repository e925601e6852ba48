/*
 * Predicate that keeps only prompt models that carry a timeline prompt.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelinePromptModel;

import rx.functions.Func1;

class TimelineSelfFirstUnitsQueryExecutor$2 implements Func1<FetchTimelineSectionGraphQLModels$TimelinePromptModel, Boolean> {
    final TimelineSelfFirstUnitsQueryExecutor executor;

    TimelineSelfFirstUnitsQueryExecutor$2(TimelineSelfFirstUnitsQueryExecutor executor) {
        this.executor = executor;
    }

    public Boolean call(FetchTimelineSectionGraphQLModels$TimelinePromptModel timelinePromptModel) {
        // Yields false for a null model or for a model whose getTimelinePrompt is null, so a
        // filter using it drops both cases and the mapping after it never sees them.
        return Boolean.valueOf((timelinePromptModel == null || timelinePromptModel.getTimelinePrompt() == null) ? false : true);
    }
}
