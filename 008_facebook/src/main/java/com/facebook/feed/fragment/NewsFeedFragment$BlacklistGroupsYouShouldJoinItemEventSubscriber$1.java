/*
 * Callable that, when invoked, creates and starts the "blacklist_paginated_gysj_item" operation
 * with the bundle it captured and returns that operation's future.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber$1 implements Callable {
    final NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber subscriber;
    /**
     * Carries the params parcel under "blacklistPaginatedGYSJItemParamsKey", built by the
     * subscriber before the task is queued.
     */
    final Bundle bundle;

    NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber$1(NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber subscriber, Bundle bundle) {
        this.subscriber = subscriber;
        this.bundle = bundle;
    }

    @Override
    public Object call() {
        return startBlacklistOperation();
    }

    private ListenableFuture<OperationResult> startBlacklistOperation() {
        // Unlike the people-you-may-know variant, this call also passes
        // ErrorPropagation.BY_EXCEPTION and the fragment's CALLER_CONTEXT to newInstance.
        return this.subscriber.fragment.operationFactory.newInstance("blacklist_paginated_gysj_item", this.bundle, ErrorPropagation.BY_EXCEPTION, NewsFeedFragment.CALLER_CONTEXT).start();
    }
}
