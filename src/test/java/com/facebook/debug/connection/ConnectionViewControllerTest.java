/*
 * Wires the controller to a local broadcast manager through a Lazy that returns that same manager,
 * and attaches it to a Robolectric activity. The test then sends quality broadcasts through the
 * manager and reads the controller's networkQuality field directly as the state the controller
 * observed. After the activity is destroyed, a POOR broadcast must leave the field at GOOD,
 * showing the receiver is gone.
 */
package com.facebook.debug.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The connection overlay hears quality changes while its activity lives, and no longer once the
 * activity is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionViewControllerTest {

  @Test
  public void theReceiverIsReleasedWhenTheActivityIsDestroyed() {
    Application app = RuntimeEnvironment.getApplication();
    // The same manager instance is given to the controller and to sendQuality, so the broadcasts
    // reach whatever receiver the controller registers.
    final FbBroadcastManager manager = new LocalFbBroadcastManager(app);
    ConnectionViewController controller = new ConnectionViewController(
        new Lazy<FbBroadcastManager>() {
          @Override
          public FbBroadcastManager get() {
            return manager;
          }
        },
        new FbDataConnectionManager(app, new FbNetworkManager(app)));
    ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
    controller.attach(activity.get());

    sendQuality(manager, ConnectionQuality.GOOD);
    assertEquals(ConnectionQuality.GOOD, controller.networkQuality);

    // Drives the activity through pause, stop and destroy in order, as a real teardown would.
    activity.pause().stop().destroy();
    sendQuality(manager, ConnectionQuality.POOR);
    assertEquals(ConnectionQuality.GOOD, controller.networkQuality);
  }

  /**
   * Sends the same quality as both network and bandwidth quality, with the has-quality flag set.
   * The main looper is then idled so that delivery, which can be posted to the main thread,
   * finishes before the caller asserts.
   */
  private static void sendQuality(FbBroadcastManager manager, ConnectionQuality quality) {
    Intent intent = new Intent(FbDataConnectionManager.ACTION_QUALITY_CHANGED);
    intent.putExtra(FbDataConnectionManager.EXTRA_NETWORK_QUALITY, quality);
    intent.putExtra(FbDataConnectionManager.EXTRA_BANDWIDTH_QUALITY, quality);
    intent.putExtra(FbDataConnectionManager.EXTRA_HAS_QUALITY, true);
    manager.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
