/*
 * Relays network connectivity changes from NetworkMonitor to an array of
 * OnConnectionChangedListener callbacks, gated by the banner experiment. registerListeners stores
 * the listeners, subscribes to CONNECTED and NO_INTERNET broadcasts and pushes the current state
 * once. stop unregisters those receivers and drops the listeners. Broadcast events reach listeners
 * as onConnectionChanged, while refreshState reports through onConnectionStateRefreshed. Both
 * paths go through dispatchState, which checks the experiment on each call.
 */
package com.facebook.ui.errors;

import com.facebook.base.broadcast.BroadcastListener;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.network.NetworkMonitor;
import com.facebook.common.network.OnConnectionChangedListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class ConnectivityBannerController {
    private OnConnectionChangedListener[] listeners;
    private ConnectivityBannerQuickExperimentController quickExperimentController;
    /**
     * Handles returned by addStateListener, kept so stop can unregister them; null before
     * registerListeners and after stop.
     */
    private List<FbBroadcastManager.SelfRegistrableReceiver> receivers;
    /**
     * Starts as CONNECTED and is overwritten only when a state is dispatched while the banner is
     * enabled.
     */
    private NetworkMonitor.State state = NetworkMonitor.State.CONNECTED;
    private NetworkMonitor networkMonitor;

    @Inject
    public ConnectivityBannerController(ConnectivityBannerQuickExperimentController quickExperimentController, NetworkMonitor networkMonitor) {
        this.quickExperimentController = quickExperimentController;
        this.networkMonitor = networkMonitor;
    }

    public void registerListeners(OnConnectionChangedListener... listeners) {
        this.receivers = Lists.newArrayList();
        this.listeners = listeners;
        // Each subscription passes the event's own state on. A drop to NO_INTERNET reaches each
        // listener as onConnectionChanged(false), and a return to CONNECTED as
        // onConnectionChanged(true).
        this.receivers.add(this.networkMonitor.addStateListener(NetworkMonitor.State.CONNECTED, new BroadcastListener<NetworkMonitor.StateChangedEvent>() {
            @Override
            public void onBroadcast(NetworkMonitor.StateChangedEvent stateChangedEvent) {
                ConnectivityBannerController.this.dispatchState(stateChangedEvent.state, false);
            }
        }));
        this.receivers.add(this.networkMonitor.addStateListener(NetworkMonitor.State.NO_INTERNET, new BroadcastListener<NetworkMonitor.StateChangedEvent>() {
            @Override
            public void onBroadcast(NetworkMonitor.StateChangedEvent stateChangedEvent) {
                ConnectivityBannerController.this.dispatchState(stateChangedEvent.state, false);
            }
        }));
        // Sends the current state at once through the refreshed callback, so listeners start with
        // a known state instead of waiting for the next change.
        refreshState();
    }

    public void stop() {
        // The null check lets stop run before any registration, or twice, without failing.
        if (this.receivers != null) {
            for (int i = 0; i < this.receivers.size(); i++) {
                this.receivers.get(i).unregister();
            }
            this.receivers.clear();
            this.receivers = null;
        }
        // After this, dispatches may still update state but notify no listener.
        this.listeners = null;
    }

    public void refreshState() {
        // If isConnected is true, listeners get onConnectionStateRefreshed(true); otherwise the
        // state is NO_INTERNET and they get onConnectionStateRefreshed(false).
        dispatchState(this.networkMonitor.isConnected() ? NetworkMonitor.State.CONNECTED : NetworkMonitor.State.NO_INTERNET, true);
    }

    // Listeners are only notified while the banner experiment is enabled.
    private void dispatchState(NetworkMonitor.State state, boolean fromBackground) {
        if (isBannerEnabled()) {
            this.state = state;
            if (this.listeners != null) {
                boolean connected = state == NetworkMonitor.State.CONNECTED;
                for (int i = 0; i < this.listeners.length; i++) {
                    if (fromBackground) {
                        this.listeners[i].onConnectionStateRefreshed(connected);
                    } else {
                        this.listeners[i].onConnectionChanged(connected);
                    }
                }
            }
        }
    }

    public boolean isBannerEnabled() {
        return this.quickExperimentController.isEnabled();
    }

    private static ConnectivityBannerController create(InjectorLike injector) {
        return new ConnectivityBannerController(ConnectivityBannerQuickExperimentController.getInstance(injector), NetworkMonitor.getInstance(injector));
    }

    /**
     * Builds a new controller on every call; getLazy defers creation and caches a single one per
     * Lazy.
     */
    public static ConnectivityBannerController getInstance(InjectorLike injector) {
        return create(injector);
    }

    public static Lazy<ConnectivityBannerController> getLazy(InjectorLike injector) {
        return new Lazy_ConnectivityBannerController__com_facebook_ui_errors_ConnectivityBannerController__INJECTED_BY_TemplateInjector(injector);
    }
}
