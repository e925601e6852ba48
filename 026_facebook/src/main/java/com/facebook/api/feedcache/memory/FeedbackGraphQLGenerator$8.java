/*
 * Callable that sends a delete-comment request and blocks until the result arrives. It is the
 * write step that $11 runs under the delete-comment lock.
 */
package com.facebook.api.feedcache.memory;

import android.os.Bundle;

import com.facebook.api.ufiservices.common.DeleteCommentParams;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

class FeedbackGraphQLGenerator$8 implements Callable {
    final FeedbackGraphQLGenerator outer;
    final DeleteCommentParams deleteCommentParams;

    FeedbackGraphQLGenerator$8(FeedbackGraphQLGenerator feedbackGraphQLGenerator, DeleteCommentParams deleteCommentParams) {
        this.outer = feedbackGraphQLGenerator;
        this.deleteCommentParams = deleteCommentParams;
    }

    @Override
    public Object call() throws Exception {
        return runOperation();
    }

    /**
     * The whole params object is sent under "deleteCommentParams", with a wait of up to 60 seconds
     * on DELETE_COMMENT. The server therefore receives both comment id fields, even though the
     * cache visitor matches on only one of them.
     */
    public OperationResult runOperation() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("deleteCommentParams", this.deleteCommentParams);
        return this.outer.operationFactory.newInstance(UFIServicesHandler.DELETE_COMMENT, bundle).start().get(60L, TimeUnit.SECONDS);
    }
}
