/*
 * Completes the robotext fetch. On success the result data is cast to robotext, handed to the
 * robotext fetcher, and the async task is marked finished. A service exception is reported as a
 * load failure.
 */
package com.facebook.composer.activity;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;

class ComposerFragment$30 extends OperationResultFutureCallback {
    final ComposerFragment fragment;

    ComposerFragment$30(ComposerFragment fragment) {
        this.fragment = fragment;
    }


    protected void onServiceException(ServiceException e) {
        ComposerFragment.reportLoadFailure(this.fragment, e, "Failed to generate preview for user.");
    }

    protected void onSuccessfulResult(OperationResult result) {
        // The cast expects robotext as the operation's result data; any other type throws
        // ClassCastException at this line.
        OpenGraphActionRobotext robotext = (OpenGraphActionRobotext) result.getResultData();
        this.fragment.robotextFetcher.setRobotext(robotext);
        this.fragment.onAsyncTaskFinished();
    }
}
