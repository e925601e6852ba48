/*
 * Callable that sends a set-notify-me request through the service operation factory and blocks
 * until the result arrives. It is the write step that $11 runs while it holds the notify-me write
 * lock.
 */
package com.facebook.api.feedcache.memory;

import android.os.Bundle;

import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

class FeedbackGraphQLGenerator$10 implements Callable {
    final FeedbackGraphQLGenerator outer;
    final SetNotifyMeParams setNotifyMeParams;

    FeedbackGraphQLGenerator$10(FeedbackGraphQLGenerator feedbackGraphQLGenerator, SetNotifyMeParams setNotifyMeParams) {
        this.outer = feedbackGraphQLGenerator;
        this.setNotifyMeParams = setNotifyMeParams;
    }

    @Override
    public Object call() throws Exception {
        return runOperation();
    }

    /**
     * Puts the params under the key "setNotifyMeParams", starts SET_NOTIFY_ME and waits at most 60
     * seconds. Any error from the wait leaves call unchanged, and $11 then logs it and fails the
     * future.
     */
    public OperationResult runOperation() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("setNotifyMeParams", this.setNotifyMeParams);
        return this.outer.operationFactory.newInstance(UFIServicesHandler.SET_NOTIFY_ME, bundle).start().get(60L, TimeUnit.SECONDS);
    }
}
