/*
 * Completion callback for the people-you-may-know blacklist task. Both handlers are empty, so
 * success and service failure leave the feed as the local removal left it.
 */
package com.facebook.feed.fragment;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2 extends OperationResultFutureCallback {
    final NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber subscriber;

    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2(NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber newsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber) {
        this.subscriber = newsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber;
    }

    protected void onSuccessfulResult(OperationResult operationResult) {
    }

    /**
     * Unlike the review survey callback, a failure here is neither reported nor shown to the user.
     */
    protected void onServiceException(ServiceException serviceException) {
    }
}
