package com.facebook.gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.common.util.TriState;
import com.facebook.config.background.impl.ConfigBackgroundOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's background configuration fetch asks the server for the session gatekeepers in its
 * batch (with the other components' calls) and keeps the answers where the gatekeeper store reads
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class GatekeeperConfigFetchTest {
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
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
  public void configFetchStoresTheSessionGatekeepers() throws Exception {
    standIn.send("PUT", "/method/mobile.gatekeepers",
        "{\"video_prefetch_fb4a\":true,\"fb4a_hscroll_position_persistent_cache\":0}");
    // The MQTT and map config calls run in the same batch; an unanswered call fails the batch.
    standIn.send("PUT", "/method/mobile.mqttParameters", "{}");
    standIn.send("PUT", "/graphql/mapConfig", "{\"configs\":{\"nodes\":[]}}");
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(ConfigBackgroundOperationTypes.FETCH_CONFIGURATION, new Bundle())
        .start().get(10, TimeUnit.SECONDS);

    GatekeeperUtil gatekeepers = GatekeeperUtil.getInstance(injector);
    assertEquals(TriState.YES,
        gatekeepers.getTriState(GkPrefKeys.forGatekeeper("video_prefetch_fb4a")));
    assertEquals(TriState.NO, gatekeepers.getTriState(
        GkPrefKeys.forGatekeeper("fb4a_hscroll_position_persistent_cache")));
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("mobile.gatekeepers"));
  }
}
