/*
 * Deferred start of the blacklist review survey service operation. Nothing runs until the task
 * manager calls call(). That call builds an operation of this type from the fragment's operation
 * factory, using the bundle captured at construction, and starts it. The returned future is what
 * the completion callback waits on.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$1 implements Callable {
    final NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber subscriber;
    final Bundle bundle;

    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$1(NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber newsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber, Bundle bundle) {
        this.subscriber = newsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber;
        this.bundle = bundle;
    }

    @Override
    public Object call() {
        return startOperation();
    }

    public ListenableFuture<OperationResult> startOperation() {
        // The cast only narrows the static type; Callable is raw here, so call() hands it back as
        // Object.
        return (ListenableFuture) this.subscriber.fragment.blueServiceOperationFactory.newOperation(FeedOperationTypes.BLACKLIST_PAGE_REVIEW_SURVEY_ITEM, this.bundle).start();
    }
}
