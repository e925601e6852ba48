/*
 * Completion callback for the send-invite operation started by the invite dialog's send handler.
 * Both outcomes show a centered toast and report an analytics event, and a failure is also
 * soft-reported with its throwable. It reaches the toaster, analytics logger and error reporter
 * through the send handler's fragment reference.
 */
package com.facebook.orca.threadview;

import android.view.Gravity;
import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.http.protocol.ApiException;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.util.concurrent.FutureCallback;

class ThreadViewMessagesFragment$18$1 implements FutureCallback<OperationResult> {
    final ThreadViewMessagesFragment$18 inviteClickListener;

    ThreadViewMessagesFragment$18$1(ThreadViewMessagesFragment$18 threadViewMessagesFragment_18) {
        this.inviteClickListener = threadViewMessagesFragment_18;
    }

    @Override
    public void onSuccess(OperationResult operationResult) {
        this.inviteClickListener.fragment.toaster.show(new ToastBuilder(R.string.invite_successful).setGravity(Gravity.CENTER));
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("invite_friend_success");
        this.inviteClickListener.fragment.analyticsLogger.reportEvent(honeyClientEvent);
    }

    @Override
    public void onFailure(Throwable th) {
        this.inviteClickListener.fragment.toaster.show(new ToastBuilder(R.string.invite_failed).setGravity(Gravity.CENTER));
        this.inviteClickListener.fragment.errorReporter.softReport("ThreadViewMessagesFragment", "Failed to send invite", th);
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("invite_friend_failed");
        // The API error is looked for on the cause, not on the throwable itself. A failure
        // wrapping an ApiException adds its error code, while any other failure, or one with no
        // cause, is logged without it.
        Throwable cause = th.getCause();
        if (cause != null && (cause instanceof ApiException)) {
            honeyClientEvent.addParameter("invite_friend_failed_error_code", ((ApiException) cause).getApiErrorResult().getErrorCode());
        }
        // The event is reported only after the optional parameter has been added, so the error
        // code travels with it.
        this.inviteClickListener.fragment.analyticsLogger.reportEvent(honeyClientEvent);
    }
}
