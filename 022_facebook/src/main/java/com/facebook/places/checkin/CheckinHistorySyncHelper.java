/*
 * Arms a local-broadcast listener that starts a check-in history sync when a stream publish
 * completes. A single process-wide helper is created lazily from the application injector.
 * registerPublishReceiver must run on the UI thread. It builds and registers a receiver only when
 * none is pending, and that receiver clears the field when it fires, so at most one waits at a
 * time.
 */
package com.facebook.places.checkin;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckinHistorySyncHelper {
    private static CheckinHistorySyncHelper instance;
    private FbBroadcastManager broadcastManager;
    private AndroidThreadUtil threadUtil;
    /**
     * Package-visible so the broadcast handler can unregister it and set it to null; non-null
     * means a registration is waiting for a broadcast.
     */
    FbBroadcastManager.SelfRegistrableReceiver receiver;

    private static CheckinHistorySyncHelper createInstance(InjectorLike injector) {
        return new CheckinHistorySyncHelper((FbBroadcastManager) LocalFbBroadcastManager.getInstance(injector), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector));
    }

    public static CheckinHistorySyncHelper getInstance(@Nullable InjectorLike injector) {
        CheckinHistorySyncHelper checkinHistorySyncHelper;
        synchronized (CheckinHistorySyncHelper.class) {
            // Checked under the class lock; a null injector before the first creation makes this
            // return null.
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScopes = scopeSet.getScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    // Nested finally blocks exit the singleton scope and then restore the saved
                    // scope set, even if creation throws.
                    InjectorThreadStack stack = scope.enterScope();
                    try {
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        scope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            checkinHistorySyncHelper = instance;
        }
        return checkinHistorySyncHelper;
    }

    @Inject
    public CheckinHistorySyncHelper(@LocalBroadcast FbBroadcastManager fbBroadcastManager, AndroidThreadUtil androidThreadUtil) {
        this.broadcastManager = fbBroadcastManager;
        this.threadUtil = androidThreadUtil;
    }

    public void registerPublishReceiver() {
        // The check-and-set on receiver below has no lock and depends on calls coming only from
        // the UI thread.
        this.threadUtil.assertOnUiThread();
        // Calls made while a receiver is pending do nothing, so each completion broadcast starts
        // at most one sync.
        if (this.receiver == null) {
            this.receiver = this.broadcastManager.obtainReceiverBuilder().addActionReceiver("com.facebook.STREAM_PUBLISH_COMPLETE", new CheckinHistorySyncHelper$1(this)).build();
            this.receiver.register();
        }
    }
}
