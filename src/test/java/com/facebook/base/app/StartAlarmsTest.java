package com.facebook.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.facebook.backgroundtasks.RadioBasedBackgroundTaskRunner;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.commerce.storefront.fragments.StorefrontFragment;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

/**
 * The alarms that come due while the start settles go off, as on a phone: the background task
 * runner's alarm starts the configuration fetch, whose gatekeepers the app stores and reads, so a
 * screen behind a gatekeeper opens from its link, however long the init takes. The gatekeeper
 * readers and link builders are process singletons, so the test runs in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.gk")
public class StartAlarmsTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theStartFetchesTheGatekeepersAndAGatedScreenOpensFromItsLink() throws Exception {
    standIn.send("PUT", "/method/mobile.gatekeepers",
        "{\"android_commerce_storefront\":true,\"fbandroid_album_new_edit_flow\":false}");
    // The MQTT and map config calls run in the same batch; an unanswered call fails the batch.
    standIn.send("PUT", "/method/mobile.mqttParameters", "{}");
    standIn.send("PUT", "/graphql/mapConfig", "{\"configs\":{\"nodes\":[]}}");
    // A slow init, as on a loaded machine: its last phase, which hands the background tasks to
    // their runner, waits while the runner is held, past the start's quiet second.
    Application application = RuntimeEnvironment.getApplication();
    RadioBasedBackgroundTaskRunner runner =
        FbInjector.get(application).getInstance(RadioBasedBackgroundTaskRunner.class);
    CountDownLatch held = new CountDownLatch(1);
    new Thread(() -> {
      synchronized (runner) {
        held.countDown();
        try {
          Thread.sleep(3000);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }).start();
    held.await();

    String shown = AppStart.run(null, null, "fb://commerce/shop/1234");

    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests,
        requests.contains("\"method\":\"GET\",\"path\":\"method/mobile.gatekeepers\""));
    GatekeeperUtil gatekeepers = GatekeeperUtil.getInstance(FbInjector.get(application));
    assertEquals(TriState.YES,
        gatekeepers.getTriState(GkPrefKeys.forGatekeeper("android_commerce_storefront")));
    assertEquals(TriState.NO,
        gatekeepers.getTriState(GkPrefKeys.forGatekeeper("fbandroid_album_new_edit_flow")));
    assertTrue(shown, shown.contains("activity: " + FbChromeActivity.class.getName()));
    Intent shop = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://commerce/shop/1234");
    FbChromeActivity host = Robolectric.buildActivity(FbChromeActivity.class, shop).setup().get();
    assertTrue(String.valueOf(host.getCurrentFragment()),
        host.getCurrentFragment() instanceof StorefrontFragment);
  }
}
