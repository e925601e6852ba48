/*
 * Receives GraphQL feedback results from the subscription holder and forwards any non-null
 * feedback to the owning TimelineUnitSubscriber, which updates the matching unit.
 */
package com.facebook.timeline.units;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLFeedback;
import com.google.common.util.concurrent.FutureCallback;

class TimelineUnitSubscriber$1 implements FutureCallback<GraphQLResult<GraphQLFeedback>> {
    final TimelineUnitSubscriber subscriber;

    TimelineUnitSubscriber$1(TimelineUnitSubscriber timelineUnitSubscriber) {
        this.subscriber = timelineUnitSubscriber;
    }

    @Override
    public void onSuccess(GraphQLResult<GraphQLFeedback> result) {
        handleResult(result);
    }

    private void handleResult(GraphQLResult<GraphQLFeedback> result) {
        if (result.getData() != null) {
            this.subscriber.updateFeedback(result.getData());
        }
    }

    /**
     * Errors are ignored, so the unit keeps its current feedback.
     */
    @Override
    public void onFailure(Throwable error) {
    }
}
