/*
 * Callable that runs a like toggle, for a post or a page depending on the stored operation type,
 * by delegating to the generator's runToggleLike.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.ufiservices.common.ToggleLikeParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;

import java.util.concurrent.Callable;

class FeedbackGraphQLGenerator$6 implements Callable {
    final FeedbackGraphQLGenerator outer;
    final ToggleLikeParams toggleLikeParams;
    final OperationType operationType;

    FeedbackGraphQLGenerator$6(FeedbackGraphQLGenerator feedbackGraphQLGenerator, ToggleLikeParams toggleLikeParams, OperationType operationType) {
        this.outer = feedbackGraphQLGenerator;
        this.toggleLikeParams = toggleLikeParams;
        this.operationType = operationType;
    }

    @Override
    public Object call() {
        return runOperation();
    }

    public OperationResult runOperation() {
        // Forwards to runToggleLike, which turns an offline attempt into a success result.
        return FeedbackGraphQLGenerator.access$2200(this.outer, this.toggleLikeParams, this.operationType);
    }
}
