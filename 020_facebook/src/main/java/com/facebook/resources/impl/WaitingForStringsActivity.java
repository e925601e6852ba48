/*
 * Shows a blocking screen while string resources load and leaves it once they are ready. onCreate
 * injects its dependencies, wires the error view so that a tap retries, and starts the first load.
 * Each load attaches a callback to the delegate's loading future, and that callback either
 * finishes the activity or shows the error view. While the activity is resumed, a
 * network-connected listener also triggers a retry. The Back button opens the home screen instead
 * of closing this screen.
 */
package com.facebook.resources.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.network.NetworkMonitor;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.config.application.Boolean_IsInternalBuildMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class WaitingForStringsActivity extends Activity implements PropertyBag {
    static final Class<?> TAG = WaitingForStringsActivity.class;
    /**
     * Provides the loading future that loadStrings watches and the restartLoading call used before
     * each retry.
     */
    private StringResourcesDelegate stringResourcesDelegate;
    private ScheduledExecutorService uiThreadExecutor;
    FbResourcesLogger resourcesLogger;
    private SecureContextHelper secureContextHelper;
    Provider<Boolean> isInternalBuild;
    Provider<Toaster> toasterProvider;
    private NetworkMonitor networkMonitor;
    private FbBroadcastManager.SelfRegistrableReceiver networkReceiver;
    /**
     * Package-visible so the failure callback can toggle it together with progressBar.
     */
    View errorView;
    View progressBar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FbInjector injector = FbInjector.get(this);
        this.stringResourcesDelegate = StringResourcesDelegate.getInstance(injector);
        this.uiThreadExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
        this.resourcesLogger = FbResourcesLogger.getInstance(injector);
        this.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
        this.isInternalBuild = Boolean_IsInternalBuildMethodAutoProvider.getProvider(injector);
        this.toasterProvider = Toaster.getProvider(injector);
        this.networkMonitor = NetworkMonitor.getInstance(injector);
        setContentView(R.layout.waiting_screen);
        this.errorView = findViewById(R.id.loading_strings_error_view);
        this.progressBar = findViewById(R.id.loading_strings_progress_bar);
        // The error view doubles as the retry button, which is why onFailure makes it visible.
        this.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WaitingForStringsActivity.this.retryLoadingStrings();
            }
        });
        // Starts waiting only after the views exist, since loadStrings changes their visibility.
        loadStrings();
    }

    final void retryLoadingStrings() {
        // Restarts loading before attaching a new callback, so the callback watches the fresh
        // attempt rather than the failed one.
        this.stringResourcesDelegate.restartLoading();
        loadStrings();
    }

    private void loadStrings() {
        // Show progress and hide the error on every attempt.
        this.progressBar.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
        ListenableFuture<Void> future = this.stringResourcesDelegate.getLoadingFuture();
        // A missing future counts as already finished.
        Futures.addCallback(future == null ? Futures.<Void>immediateFuture(null) : future, new WaitingForStringsActivity$2(this), this.uiThreadExecutor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every transition to the CONNECTED state triggers a retry, and this listener lives only
        // between onResume and onPause.
        this.networkReceiver = this.networkMonitor.registerForState(NetworkMonitor.State.CONNECTED, new Runnable() {
            @Override
            public void run() {
                WaitingForStringsActivity.this.retryLoadingStrings();
            }
        });
        this.resourcesLogger.onWaitingScreenResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is set in onResume, which Android always runs before onPause, so it is
        // non-null here.
        this.networkReceiver.unregister();
        this.networkReceiver = null;
        this.resourcesLogger.onWaitingScreenPaused();
    }

    @Override
    public Object getProperty(Object key) {
        // The property bag stores nothing: setProperty() discards values and getProperty() always returns null.
        return null;
    }

    @Override
    public void setProperty(Object key, @Nullable Object value) {
    }

    // Back goes to the home screen instead of leaving this screen.
    @Override
    public void onBackPressed() {
        // Starting the launcher's HOME intent in a new task keeps this screen in place underneath
        // rather than returning to a caller that needs the strings.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.secureContextHelper.startExternalActivity(intent, this);
    }
}
