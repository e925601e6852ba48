/*
 * Background service that refreshes check-in history once per start request and stops itself when
 * the refresh finishes. onCreate injects the place search dependency before any command is
 * handled. Each start cancels outstanding requests before issuing a new refresh, and onDestroy
 * cancels whatever is still pending.
 */
package com.facebook.places.checkin;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.base.service.FbService;
import com.facebook.inject.FbInjector;
import com.facebook.places.checkin.protocol.PlacePickerSearch;
import com.facebook.places.common.MockDeps;

import javax.inject.Inject;

public class CheckinHistorySyncService extends FbService {
    static final Class<?> TAG;
    @Inject
    PlacePickerSearch placePickerSearch;

    static {
        TAG = CheckinHistorySyncService.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CheckinHistorySyncService.inject(CheckinHistorySyncService.class, this);
        MockDeps.apply(this);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        this.placePickerSearch.cancelPendingRequests();
        this.placePickerSearch.refreshCheckinHistory(new CheckinHistorySyncService$1(this));
        // 2 is Service.START_NOT_STICKY: if the process is killed, the system does not recreate
        // the service until another start request arrives.
        return 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.placePickerSearch.cancelPendingRequests();
    }

    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    private static <T extends Context> void inject(Class<T> cls, T t) {
        CheckinHistorySyncService.injectMembers(cls, t, t);
    }

    private static void injectMembers(Class cls, Object target, Context context) {
        ((CheckinHistorySyncService) target).placePickerSearch = PlacePickerSearch.getInstance(FbInjector.get(context));
    }
}
