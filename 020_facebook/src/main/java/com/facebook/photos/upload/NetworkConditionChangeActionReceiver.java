/*
 * Watches for internet-condition-changed broadcasts and tells a registered callback when the
 * network becomes worth acting on. The experiment config, read once at construction, chooses the
 * mode: notify whenever the active network is Wi-Fi, notify when it improves, or, with both off,
 * never register. Each broadcast compares the current active network with the one recorded on the
 * previous broadcast. Callers set the callback, then pair startListening with stopListening.
 */
package com.facebook.photos.upload;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.android.ConnectivityManagerMethodAutoProvider;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.abtest.NetworkConnectivityQuickExperiment;
import com.facebook.photos.upload.abtest.NetworkConnectivityQuickExperiment$Config;

import javax.inject.Inject;

public class NetworkConditionChangeActionReceiver implements ActionReceiver {
    private final ConnectivityManager connectivityManager;
    private final FbBroadcastManager broadcastManager;
    /**
     * Fixed for the receiver's lifetime, so isEnabled gives the same answer in startListening and
     * stopListening.
     */
    private final NetworkConnectivityQuickExperiment$Config config;
    private NetworkConditionChangeActionReceiver$NetworkConditionChangeCallback callback;
    private FbBroadcastManager.SelfRegistrableReceiver receiver;
    /**
     * Active network from the previous broadcast; null before the first broadcast or when no
     * network was active.
     */
    private NetworkInfo lastNetworkInfo;

    private static NetworkConditionChangeActionReceiver createInstance(InjectorLike injectorLike) {
        return new NetworkConditionChangeActionReceiver((FbBroadcastManager) LocalFbBroadcastManager.getInstance(injectorLike), ConnectivityManagerMethodAutoProvider.getInstance(injectorLike), NetworkConnectivityQuickExperiment.getLazy(injectorLike), injectorLike.getInstance(QuickExperimentController.class));
    }

    /**
     * Builds a new receiver on every call; nothing is cached.
     */
    public static NetworkConditionChangeActionReceiver getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public NetworkConditionChangeActionReceiver(@LocalBroadcast FbBroadcastManager fbBroadcastManager, ConnectivityManager connectivityManager, Lazy<NetworkConnectivityQuickExperiment> lazy, QuickExperimentController quickExperimentController) {
        this.broadcastManager = fbBroadcastManager;
        this.connectivityManager = connectivityManager;
        // Reading the config and logging the exposure happen once per receiver, not once per
        // broadcast.
        this.config = (NetworkConnectivityQuickExperiment$Config) quickExperimentController.getConfig((BaseQuickExperiment) lazy.get());
        quickExperimentController.logExposure((BaseQuickExperiment) lazy.get());
    }

    public void setCallback(NetworkConditionChangeActionReceiver$NetworkConditionChangeCallback networkConditionChangeCallback) {
        this.callback = networkConditionChangeCallback;
    }

    public void startListening() {
        if (isEnabled()) {
            // Registers this object as the handler for that one action; with both config flags
            // off, no receiver is created.
            this.receiver = this.broadcastManager.obtainReceiverBuilder().addActionReceiver("com.facebook.common.hardware.ACTION_INET_CONDITION_CHANGED", this).build();
            this.receiver.register();
        }
    }

    public void stopListening() {
        if (isEnabled()) {
            this.receiver.unregister();
        }
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // With no callback or no active network nothing fires, but the network is still recorded
        // below.
        if (!(this.callback == null || activeNetworkInfo == null)) {
            // Type 1 is a Wi-Fi connection.
            if (1 == activeNetworkInfo.getType() && this.config.notifyOnWifi) {
                this.callback.onNetworkConditionChanged();
            } else if (this.config.notifyOnImprovement && isNetworkImproved(activeNetworkInfo)) {
                this.callback.onNetworkConditionChanged();
            }
        }
        // Updated after every broadcast, including to null, so the broadcast that follows a null
        // counts as an improvement.
        this.lastNetworkInfo = activeNetworkInfo;
    }

    // True if there was no previous network, the new one is Wi-Fi, or a non-Wi-Fi network moved to a higher subtype.
    private boolean isNetworkImproved(NetworkInfo networkInfo) {
        // Example: mobile subtype 3 then 13 counts as improved, while 13 then 3 does not; Wi-Fi
        // followed by any mobile network never counts, because the last type is 1.
        return this.lastNetworkInfo == null || networkInfo.getType() == 1 || (networkInfo.getSubtype() > this.lastNetworkInfo.getSubtype() && this.lastNetworkInfo.getType() != 1);
    }

    private boolean isEnabled() {
        return this.config.notifyOnWifi || this.config.notifyOnImprovement;
    }
}
