/*
 * Opens the app that a message is attributed to, or a page to install it. launchApp starts the
 * package's launcher activity when there is one and otherwise falls back to openAppInstallPage.
 * openAppInstallPage first looks for an install URI for the app id in the attribution experiment's
 * config. If there is one it opens that URI as an external VIEW intent; if not it opens the Play
 * Store page for the package. External activities are started through SecureContextHelper.
 */
package com.facebook.messaging.attribution;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.market.GooglePlayIntentHelper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;

import javax.inject.Inject;

public class PlatformLaunchHelper {
    private final Context context;
    private final SecureContextHelper secureContextHelper;
    private final GooglePlayIntentHelper googlePlayIntentHelper;
    MessengerAttributionQuickExperiment experiment;
    QuickExperimentController quickExperimentController;

    private static PlatformLaunchHelper createInstance(InjectorLike injector) {
        return new PlatformLaunchHelper(injector.getInstance(Context.class), GooglePlayIntentHelper.getInstance(injector), MessengerAttributionQuickExperiment.getInstance(injector), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
    }

    /**
     * Not cached: each call builds a new helper.
     */
    public static PlatformLaunchHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PlatformLaunchHelper(Context context, GooglePlayIntentHelper googlePlayIntentHelper, MessengerAttributionQuickExperiment messengerAttributionQuickExperiment, QuickExperimentController quickExperimentController, SecureContextHelper secureContextHelper) {
        this.context = context;
        this.googlePlayIntentHelper = googlePlayIntentHelper;
        this.experiment = messengerAttributionQuickExperiment;
        this.quickExperimentController = quickExperimentController;
        this.secureContextHelper = secureContextHelper;
    }

    /**
     * Example: if the experiment config maps app id "42" to some URI, a message for app "42" opens
     * that URI; for any other app id, the Play Store opens on the package name.
     */
    public final void openAppInstallPage(Message message) {
        String packageName = message.contentAppAttribution.packageName;
        // The config is read on every call, so the current experiment parameters are always used.
        Uri uri = (this.quickExperimentController.getConfig(this.experiment)).appInstallLinks.get(message.contentAppAttribution.appId);
        if (uri != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            this.secureContextHelper.startExternalActivity(intent, this.context);
        } else {
            this.googlePlayIntentHelper.openPlayStore(this.context, packageName);
        }
    }

    public final void launchApp(Message message) {
        // Returns null when the package is not installed or has no launchable activity; in both
        // cases the user is sent to the install page instead.
        Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(message.contentAppAttribution.packageName);
        if (launchIntentForPackage == null) {
            openAppInstallPage(message);
            return;
        }
        // Adds the launcher category so the app is started as if opened from the home screen.
        launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
        this.secureContextHelper.startExternalActivity(launchIntentForPackage, this.context);
    }
}
