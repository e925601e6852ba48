/*
 * Callable that, when called, starts the "blacklist_page_review_survey_item" operation through the
 * fragment's operation factory with the bundle captured at construction, and returns the started
 * operation's future. Each call starts a new operation; the subscriber hands this callable to its
 * tasks manager together with a failure callback.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$1 implements Callable {
    final NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber subscriber;
    final Bundle bundle;

    @Override
    public Object call() {
        return startOperation();
    }

    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$1(NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber subscriber, Bundle bundle) {
        this.subscriber = subscriber;
        this.bundle = bundle;
    }

    private ListenableFuture<OperationResult> startOperation() {
        return (ListenableFuture) this.subscriber.fragment.operationFactory.newInstance("blacklist_page_review_survey_item", this.bundle).start();
    }
}
