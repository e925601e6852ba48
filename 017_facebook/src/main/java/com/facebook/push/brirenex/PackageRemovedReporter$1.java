/*
 * Handles the outcome of an asynchronous removal report. Either outcome logs an unregistration
 * event with the outcome's name and the captured extra to the reporter's event logger. A failure
 * also writes a warning naming the package and the error message.
 */
package com.facebook.push.brirenex;

import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.push.analytics.PushServerUnregistrationClientEvent;
import com.google.common.util.concurrent.FutureCallback;

class PackageRemovedReporter$1 implements FutureCallback<OperationResult> {
    final String packageName;
    final String eventExtra;
    final PackageRemovedReporter reporter;

    /**
     * Keeps the reporter and the two strings for use when the future completes.
     */
    PackageRemovedReporter$1(PackageRemovedReporter reporter, String eventExtra, String packageName) {
        this.reporter = reporter;
        this.eventExtra = eventExtra;
        this.packageName = packageName;
    }

    @Override
    public void onSuccess(OperationResult result) {
        logSuccess();
    }

    private void logSuccess() {
        this.reporter.eventLogger.logUnregistrationEvent(PushServerUnregistrationClientEvent.SUCCESS.name(), this.eventExtra);
        Class tag = PackageRemovedReporter.TAG;
        String removedPackageName = this.packageName;
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.reporter.eventLogger.logUnregistrationEvent(PushServerUnregistrationClientEvent.FAILED.name(), this.eventExtra);
        BLog.warn(PackageRemovedReporter.TAG, "ReportAppDeletion for %s failed %s", new Object[]{this.packageName, throwable.getMessage()});
    }
}
