/*
 * Row view showing which platform app a message came from: the app name, its logo and a
 * call-to-action that says reply or install, depending on whether the app's package is on the
 * device. setMessage updates the label and name, then starts a background logo fetch and logs a
 * view event only when the app id differs from the previous message's. Clicks go to
 * PlatformAttributionView$1, which calls the listener and logs the tap. Dependencies are assigned
 * by hand in injectMembers during init.
 */
package com.facebook.messaging.attribution;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.attribution.ContentAppAttribution;
import com.facebook.messaging.model.messages.Message;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PlatformAttributionView extends CustomLinearLayout {
    static final CallerContext CALLER_CONTEXT = new CallerContext(PlatformAttributionView.class, AnalyticsTag.MODULE_THREAD_VIEW);
    @Inject
    @ForUiThread
    Executor uiExecutor;
    @Inject
    @DefaultExecutorService
    ListeningExecutorService backgroundExecutorService;
    @Inject
    FetchPlatformAppLogoUrlMethod fetchPlatformAppLogoUrlMethod;
    @Inject
    ApiMethodRunner apiMethodRunner;
    @Inject
    PlatformAttributionLogging platformAttributionLogging;
    private TextView callToActionView;
    /**
     * Package-private so the logo callback can update it.
     */
    SimpleDrawableHierarchyView appIconView;
    private TextView appNameView;
    /**
     * Null until setMessage is first called; the click handler and onAttachedToWindow depend on
     * it.
     */
    Message message;
    @Nullable
    PlatformAttributionView$Listener listener;
    // Whether the attributed app is installed: decides between "reply" and "install".
    boolean isAppInstalled;

    public PlatformAttributionView(Context context) {
        super(context);
        init();
    }

    public PlatformAttributionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlatformAttributionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Injection runs first because the click listener and later setMessage calls use the injected
     * services.
     */
    private void init() {
        injectMe(this);
        setContentView(R.layout.orca_message_item_platform_attribution);
        this.callToActionView = (TextView) getView(R.id.call_to_action);
        this.appIconView = (SimpleDrawableHierarchyView) getView(R.id.app_icon);
        this.appNameView = (TextView) getView(R.id.app_name);
        setOnClickListener(new PlatformAttributionView$1(this));
        setBackgroundResource(R.drawable.orca_neue_item_background);
    }

    /**
     * Requires a message with a non-null contentAppAttribution. Example: moving from a message for
     * app "7" to another message for app "7" refreshes the label and name but neither refetches
     * the logo nor logs a view; moving to app "8" does both.
     */
    public void setMessage(Message message) {
        ContentAppAttribution oldAttribution;
        // The previous attribution is captured before the field is overwritten so the app ids can
        // be compared.
        if (this.message != null) {
            oldAttribution = this.message.contentAppAttribution;
        } else {
            oldAttribution = null;
        }
        this.message = message;
        ContentAppAttribution newAttribution = message.contentAppAttribution;
        updateCallToAction();
        this.appNameView.setText(newAttribution.name);
        fetchAppLogo(oldAttribution);
        if (oldAttribution == null || !oldAttribution.appId.equals(newAttribution.appId)) {
            this.platformAttributionLogging.logViewAttributionLink(newAttribution.appId, message.id);
        }
    }

    public void setListener(PlatformAttributionView$Listener listener) {
        this.listener = listener;
    }

    // Fetches the logo only when the attributed app has changed.
    private void fetchAppLogo(ContentAppAttribution oldAttribution) {
        ContentAppAttribution newAttribution = this.message.contentAppAttribution;
        if (oldAttribution == null || !oldAttribution.appId.equals(newAttribution.appId)) {
            // The fetch runs on the background pool and its callback on the UI executor, so the
            // icon is changed only on the UI thread.
            Futures.addCallback(this.backgroundExecutorService.submit(new PlatformAttributionView$2(this, newAttribution)), new PlatformAttributionView$3(this), this.uiExecutor);
        }
    }

    private void updateCallToAction() {
        // Sets the flag that the click handler later reads to choose between reply and install.
        this.isAppInstalled = isPackageInstalled(this.message.contentAppAttribution.packageName);
        this.callToActionView.setText(this.isAppInstalled ? R.string.orca_attribution_reply : R.string.orca_attribution_play_store_link);
    }

    /**
     * Flag 0 asks for no extra package details; only whether the lookup throws matters.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the check when no message has been bound yet.
        if (this.message != null && this.message.contentAppAttribution != null) {
            updateCallToAction();
        }
    }

    private static <T extends View> void injectMe(T view) {
        injectMembers(view, view.getContext());
    }

    /**
     * Casts the instance to this view, so it only works for PlatformAttributionView objects.
     */
    private static void injectMembers(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        PlatformAttributionView platformAttributionView = (PlatformAttributionView) instance;
        Executor uiExecutor = (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
        ListeningExecutorService defaultExecutorService = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
        FetchPlatformAppLogoUrlMethod fetchLogoUrlMethod = FetchPlatformAppLogoUrlMethod.getInstance(injector);
        ApiMethodRunner runner = (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector);
        PlatformAttributionLogging attributionLogging = PlatformAttributionLogging.getInstance(injector);
        platformAttributionView.uiExecutor = uiExecutor;
        platformAttributionView.backgroundExecutorService = defaultExecutorService;
        platformAttributionView.fetchPlatformAppLogoUrlMethod = fetchLogoUrlMethod;
        platformAttributionView.apiMethodRunner = runner;
        platformAttributionView.platformAttributionLogging = attributionLogging;
    }
}
