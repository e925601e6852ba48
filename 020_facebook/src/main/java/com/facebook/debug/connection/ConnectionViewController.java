/*
 * Turns connection quality reported by FbDataConnectionManager into colors for a ConnectionView
 * overlay. The constructor seeds the current and last-known quality from the manager and builds a
 * receiver for quality-change broadcasts. The receiver rewrites the shared quality fields and
 * invalidates the view. The view's onDraw then pulls its colors through the three color getters.
 * attach must run before anything is shown: it adds the view to the activity window and ties the
 * receiver's registration to the view's attachment. bandwidthQuality stays null until the first
 * broadcast arrives.
 */
package com.facebook.debug.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public class ConnectionViewController {
    private final Lazy<FbBroadcastManager> broadcastManager;
    ActionReceiver receiver;
    final FbDataConnectionManager connectionManager;
    ConnectionQuality networkQuality;
    ConnectionQuality bandwidthQuality;
    /**
     * The fallback used for the quality square while the current network quality is UNKNOWN.
     */
    ConnectionQuality lastQuality;
    boolean hasQuality;
    ConnectionView view;

    /**
     * Each call builds a new controller; nothing is cached.
     */
    public static ConnectionViewController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    private static ConnectionViewController createInstance(InjectorLike injector) {
        return new ConnectionViewController(
                (Lazy) LocalFbBroadcastManager.getLazy(injector),
                FbDataConnectionManager.getInstance(injector));
    }

    public static Provider<ConnectionViewController> getProvider(InjectorLike injector) {
        // The provider is built with scope awareness off, so it creates controllers without
        // entering a scope.
        return new Provider_ConnectionViewController__com_facebook_debug_connection_ConnectionViewController__INJECTED_BY_TemplateInjector(injector, false);
    }

    @Inject
    public ConnectionViewController(
            @LocalBroadcast Lazy<FbBroadcastManager> broadcastManager,
            FbDataConnectionManager connectionManager) {
        this.broadcastManager = broadcastManager;
        this.connectionManager = connectionManager;
        networkQuality = this.connectionManager.getConnectionQuality();
        lastQuality = this.connectionManager.getLastKnownQuality();
        hasQuality = lastQuality != ConnectionQuality.UNKNOWN;
        receiver = new ActionReceiver() {
            @Override
            public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
                Bundle extras = intent.getExtras();

                // Every broadcast replaces all three fields. Bundle.get yields null for a missing
                // key, and getBoolean yields false.
                networkQuality = (ConnectionQuality) extras.get(FbDataConnectionManager.EXTRA_NETWORK_QUALITY);
                bandwidthQuality =
                        (ConnectionQuality) extras.get(FbDataConnectionManager.EXTRA_BANDWIDTH_QUALITY);
                hasQuality = extras.getBoolean(FbDataConnectionManager.EXTRA_HAS_QUALITY);

                // The fallback is refreshed only when the current quality is unknown, which is the
                // only case where getQualityColor reads it.
                if (networkQuality == ConnectionQuality.UNKNOWN) {
                    lastQuality = connectionManager.getLastKnownQuality();
                }
                // The view is null until attach runs; invalidating it makes onDraw pull the new
                // colors.
                if (view != null)
                    view.invalidate();
            }
        };
    }

    public void attach(Activity activity) {
        // The null check means attach only takes effect on its first call; later calls, even with
        // another activity, do nothing.
        if (view == null) {
            view = new ConnectionView(activity, this);

            // A 100 by 35 px box holds the squares, which end at x 90 and y 25.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    100,
                    35,
                    Gravity.LEFT);
            activity.getWindow().addContentView(view, params);

            final FbBroadcastManager.SelfRegistrableReceiver registration = broadcastManager.get()
                    .obtainReceiverBuilder()
                    .addActionReceiver(FbDataConnectionManager.ACTION_QUALITY_CHANGED, receiver)
                    .build();
            // Registers at once. The listener below registers again each time the view is attached
            // and unregisters each time it is detached.
            registration.register();
            // The view leaves the window when the activity is destroyed, and the receiver goes
            // with it, so the broadcast manager no longer holds this controller, its view and the
            // activity.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attachedView) {
                    registration.register();
                }

                @Override
                public void onViewDetachedFromWindow(View detachedView) {
                    registration.unregister();
                }
            });
        }
    }

    /**
     * Uses the current quality if it is known. If both the current and the last-known quality are
     * unknown, the result is opaque white. Otherwise the result is the last-known color with its
     * alpha replaced by 0x77. Because & binds tighter than |, a last-known GOOD value turns
     * 0xffffff00 into 0x77ffff00, a translucent yellow.
     */
    public int getQualityColor() {
        return
                (networkQuality != ConnectionQuality.UNKNOWN)
                ? colorFor(networkQuality)
                : (lastQuality == ConnectionQuality.UNKNOWN)
                        ? colorFor(lastQuality)
                        : colorFor(lastQuality) & 0x00ffffff | 0x77000000;
    }

    public int getBandwidthColor() {
        // Before any broadcast the bandwidth is null, which colorFor maps to white.
        return colorFor(bandwidthQuality);
    }

    /**
     * POOR maps to red, MODERATE to orange, GOOD to yellow and EXCELLENT to green. Anything else,
     * UNKNOWN and null included, maps to opaque white.
     */
    private int colorFor(ConnectionQuality quality) {
        return (quality == ConnectionQuality.POOR)
                ? 0xffff0000
                : (quality == ConnectionQuality.MODERATE)
                        ? 0xffff6600
                        : (quality == ConnectionQuality.GOOD)
                                ? 0xffffff00
                                : (quality == ConnectionQuality.EXCELLENT)
                                        ? 0xff00ff00
                                        : 0xffffffff;
    }

    public int getConnectionColor() {
        // Green when the last broadcast, or the constructor, found a known quality; red otherwise.
        return (hasQuality) ? 0xff00ff00 : 0xffff0000;
    }
}
