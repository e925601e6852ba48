/*
 * Future callback for the comment-create subscription. On success it passes the model, null or
 * not, to the subscriber's executor inside a FeedbackGraphQLSubscriber$2$1; on failure it does
 * nothing.
 */
package com.facebook.feedback.ui;

import com.facebook.api.graphql.CommentsServiceModels$CommentCreateMutationFragmentModel;
import com.google.common.util.concurrent.FutureCallback;

class FeedbackGraphQLSubscriber$2 implements FutureCallback<CommentsServiceModels$CommentCreateMutationFragmentModel> {
    final FeedbackGraphQLSubscriber subscriber;

    FeedbackGraphQLSubscriber$2(FeedbackGraphQLSubscriber feedbackGraphQLSubscriber) {
        this.subscriber = feedbackGraphQLSubscriber;
    }

    @Override
    public void onSuccess(CommentsServiceModels$CommentCreateMutationFragmentModel result) {
        postResult(result);
    }

    @Override
    public void onFailure(Throwable th) {
    }

    private void postResult(CommentsServiceModels$CommentCreateMutationFragmentModel commentCreateMutationFragmentModel) {
        // This callback only queues the work; the executor decides which thread posts the event.
        subscriber.executor.execute(new FeedbackGraphQLSubscriber$2$1(this, commentCreateMutationFragmentModel));
    }
}
