/*
 * Callable that sends an edit-comment request through the service operation factory and blocks
 * until the result arrives. It is the write step that $11 runs under the edit-comment lock.
 */
package com.facebook.api.feedcache.memory;

import android.os.Bundle;

import com.facebook.api.ufiservices.common.EditCommentParams;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

class FeedbackGraphQLGenerator$7 implements Callable {
    final FeedbackGraphQLGenerator outer;
    final EditCommentParams editCommentParams;

    FeedbackGraphQLGenerator$7(FeedbackGraphQLGenerator feedbackGraphQLGenerator, EditCommentParams editCommentParams) {
        this.outer = feedbackGraphQLGenerator;
        this.editCommentParams = editCommentParams;
    }

    @Override
    public Object call() throws Exception {
        return runOperation();
    }

    /**
     * Puts the params under "editCommentParams", starts EDIT_COMMENT and waits up to 60 seconds.
     * Errors from the wait propagate out of call for $11 to log and report.
     */
    public OperationResult runOperation() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("editCommentParams", this.editCommentParams);
        return this.outer.operationFactory.newInstance(UFIServicesHandler.EDIT_COMMENT, bundle).start().get(60L, TimeUnit.SECONDS);
    }
}
