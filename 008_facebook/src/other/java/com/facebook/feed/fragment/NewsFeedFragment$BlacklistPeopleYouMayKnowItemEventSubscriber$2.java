/*
 * Callback paired with the people-you-may-know blacklist task. Its success and service-exception
 * handlers both have empty bodies, so the operation's outcome leaves the feed as the local removal
 * already left it.
 */
package com.facebook.feed.fragment;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2 extends OperationResultFutureCallback {
    final NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber subscriber;

    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2(NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    protected final void onSuccessfulResult(OperationResult result) {
    }

    protected final void onServiceException(ServiceException e) {
    }
}
