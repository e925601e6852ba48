/*
 * Callable that starts the "blacklist_paginated_pymk_item" operation with its captured bundle and
 * returns the started operation's future.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1 implements Callable {
    final NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber subscriber;
    final Bundle bundle;

    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1(NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber subscriber, Bundle bundle) {
        this.subscriber = subscriber;
        this.bundle = bundle;
    }

    @Override
    public Object call() {
        return startBlacklistOperation();
    }

    private ListenableFuture<OperationResult> startBlacklistOperation() {
        // Only the operation type and bundle are passed, with no error-propagation mode or caller
        // context, unlike the groups variant.
        return this.subscriber.fragment.operationFactory.newInstance("blacklist_paginated_pymk_item", this.bundle).start();
    }
}
