/*
 * Completion callback for the check-in history refresh: the service stops itself after success,
 * and after failure once the error is logged.
 */
package com.facebook.places.checkin;

import com.facebook.debug.log.BLog;
import com.google.common.util.concurrent.FutureCallback;

class CheckinHistorySyncService$1 implements FutureCallback<Void> {
    final CheckinHistorySyncService service;

    CheckinHistorySyncService$1(CheckinHistorySyncService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Void v) {
        this.service.stopSelf();
    }

    @Override
    public void onFailure(Throwable t) {
        BLog.error(CheckinHistorySyncService.TAG, "failed to update CheckinHistoryMostVisited models", t);
        this.service.stopSelf();
    }
}
