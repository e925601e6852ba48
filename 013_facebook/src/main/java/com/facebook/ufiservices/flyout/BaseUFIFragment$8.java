/*
 * Receives a single fetched GraphQLComment. On success it merges the comment into the fragment's
 * feedback and comment collection and redraws the list, but only when all three exist. On failure
 * it shows the error and reports it under a fixed tag.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;

class BaseUFIFragment$8 extends AbstractDisposableFutureCallback<GraphQLComment> {
    final BaseUFIFragment fragment;

    BaseUFIFragment$8(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    protected void onSuccessfulResult(GraphQLComment graphQLComment) {
        if (this.fragment.feedback != null && this.fragment.commentCollection != null && this.fragment.commentsAdapter != null) {
            this.fragment.feedback = this.fragment.feedbackMutator.editComment(this.fragment.feedback, graphQLComment);
            this.fragment.commentCollection.updateComment(graphQLComment);
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
    }

    protected void onNonCancellationFailure(Throwable th) {
        // Any Throwable is wrapped by ServiceException.forException, so showServiceError gets the
        // same type as the operation callbacks.
        this.fragment.showServiceError(ServiceException.forException(th));
        this.fragment.reportError("FeedFlyoutFetchCommentFailed", th);
    }
}
