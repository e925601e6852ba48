/*
 * Future callback for the like subscription. A successful result is wrapped in a Runnable and
 * passed to the subscriber's executor rather than posted on the calling thread, and a failure does
 * nothing.
 */
package com.facebook.feedback.ui;

import com.facebook.api.graphql.LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel;
import com.google.common.util.concurrent.FutureCallback;

class FeedbackGraphQLSubscriber$1 implements FutureCallback<LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel> {
    final FeedbackGraphQLSubscriber subscriber;

    FeedbackGraphQLSubscriber$1(FeedbackGraphQLSubscriber feedbackGraphQLSubscriber) {
        this.subscriber = feedbackGraphQLSubscriber;
    }

    @Override
    public void onSuccess(LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel result) {
        postResult(result);
    }

    @Override
    public void onFailure(Throwable th) {
    }

    private void postResult(LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel likeSubscriptionModel) {
        // Null results are queued as well; the runnable filters them out.
        subscriber.executor.execute(new FeedbackGraphQLSubscriber$1$1(this, likeSubscriptionModel));
    }
}
