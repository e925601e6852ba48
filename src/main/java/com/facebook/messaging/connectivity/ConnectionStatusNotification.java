/*
 * Drives the no-connection banner from network state changes. start registers two receivers, one
 * for the connected state and one for the no-internet state, and both just call updateVisibility.
 * updateVisibility asks the monitor for the current state instead of relying on which event fired.
 * stop unregisters and clears whichever receivers exist. createView inflates the banner layout and
 * fills it with the no-internet text.
 */
package com.facebook.messaging.connectivity;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.banner.AbstractBannerNotification;
import com.facebook.common.banner.BasicBannerNotificationView;
import com.facebook.common.network.NetworkMonitor;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The "No internet connection" banner: shown while the device has no connection, hidden again as
 * soon as it has one. It watches the connection only between start and stop.
 */
public class ConnectionStatusNotification extends AbstractBannerNotification {

  private final NetworkMonitor networkMonitor;
  private final LayoutInflater layoutInflater;
  private final Resources resources;
  @Nullable private FbBroadcastManager.SelfRegistrableReceiver connectedReceiver;
  @Nullable private FbBroadcastManager.SelfRegistrableReceiver disconnectedReceiver;

  @Inject
  public ConnectionStatusNotification(
      NetworkMonitor networkMonitor, LayoutInflater layoutInflater, Resources resources) {
    super("ConnectionStatusNotification");
    this.networkMonitor = networkMonitor;
    this.layoutInflater = layoutInflater;
    this.resources = resources;
  }

  /**
   * Each call creates a new notification rather than sharing one, so each caller owns its own
   * receivers.
   */
  public static ConnectionStatusNotification getInstance(InjectorLike injector) {
    return new ConnectionStatusNotification(
        NetworkMonitor.getInstance(injector),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Override
  public void start() {
    connectedReceiver = networkMonitor.registerForState(
        NetworkMonitor.State.CONNECTED, new Runnable() {
          @Override
          public void run() {
            updateVisibility();
          }
        });
    disconnectedReceiver = networkMonitor.registerForState(
        NetworkMonitor.State.NO_INTERNET, new Runnable() {
          @Override
          public void run() {
            updateVisibility();
          }
        });
    // This sets the banner right away to match the current state, without waiting for a state
    // change to fire.
    updateVisibility();
  }

  @Override
  public void stop() {
    // The null checks and the clearing to null make stop harmless before start or when called
    // twice.
    if (connectedReceiver != null) {
      connectedReceiver.unregister();
      connectedReceiver = null;
    }
    if (disconnectedReceiver != null) {
      disconnectedReceiver.unregister();
      disconnectedReceiver = null;
    }
  }

  /**
   * Either receiver may trigger this, and the current isConnected answer alone decides between
   * hide and show.
   */
  private void updateVisibility() {
    if (networkMonitor.isConnected()) {
      getController().hide(this);
    } else {
      getController().show(this);
    }
  }

  @Override
  public View createView(ViewGroup container) {
    BasicBannerNotificationView view = (BasicBannerNotificationView)
        layoutInflater.inflate(R.layout.basic_notification_banner, container, false);
    view.setParams(new BasicBannerNotificationView.Params.Builder()
        .setText(resources.getString(R.string.no_internet_connection))
        .setShowProgress(false)
        .setDisplayMode(BasicBannerNotificationView.Params.DisplayMode.ALWAYS)
        .build());
    return view;
  }
}
