/*
 * Supplies the task manager with the people-you-may-know blacklist operation. call() delegates to
 * startOperation(), which creates a BLACKLIST_PYMK_ITEM operation with the captured params bundle
 * and starts it. Nothing runs until the task manager invokes call().
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1 implements Callable {
    final NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber subscriber;
    final Bundle bundle;

    /**
     * The subscriber builds a fresh bundle for each event, so each instance serves one task.
     */
    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1(NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber newsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber, Bundle bundle) {
        this.subscriber = newsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber;
        this.bundle = bundle;
    }

    @Override
    public Object call() {
        return startOperation();
    }

    public ListenableFuture<OperationResult> startOperation() {
        return (ListenableFuture) this.subscriber.fragment.blueServiceOperationFactory.newOperation(FeedOperationTypes.BLACKLIST_PYMK_ITEM, this.bundle).start();
    }
}
