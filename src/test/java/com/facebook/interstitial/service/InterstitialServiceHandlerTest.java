package com.facebook.interstitial.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.interstitial.InterstitialModule;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Fetch and update on the interstitial queue that InterstitialModule registers: the states of all
 * bound interstitials are asked for, handed to their controllers, and an interstitial invalidated
 * since may show again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.facebook.interstitial")
public class InterstitialServiceHandlerTest {
  /**
   * Static because the injector creates StandInRunnerModule from its class, so configure can reach
   * no instance field of the test.
   */
  static StandInServerProcess standIn;
  /**
   * Set by ComposerNux.onRestoreState; the injector also builds ComposerNux from its class, so a
   * static field is how the test sees the state it was handed.
   */
  static Parcelable restored;
  static final InterstitialTrigger COMPOSER =
      new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER);

  /** An interstitial of the composer, whose state is its count of views. */
  public static class ComposerNux implements InterstitialController {
    public String getInterstitialId() { return "1234"; }
    public InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
      return InterstitialControllerState.ELIGIBLE;
    }
    public ImmutableList<InterstitialTrigger> getTriggers() { return ImmutableList.of(COMPOSER); }
    public Class<? extends Parcelable> getStateClass() { return Bundle.class; }
    public void onRestoreState(Parcelable state) { restored = state; }
    public ImmutableMap<String, String> getLoggingParams() { return ImmutableMap.of(); }
    public long getMinDelayMillis() { return 0; }
  }

  /** The operation queues, the runner sending to the stand-in, and the bound interstitial. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      bind(SingleMethodRunnerImpl.class).toInstance(standIn.newMethodRunner(new ObjectMapper()));
      bindMulti(InterstitialController.class).add(ComposerNux.class);
    }
  }

  @After
  public void stopStandIn() {
    standIn.stop();
  }

  @Test
  public void statesOfTheBoundInterstitialsReachTheirControllers() throws Exception {
    standIn = new StandInServerProcess();
    // Two rows: 1234 matches the bound controller and carries empty nux_data; 77 matches no bound
    // controller, and the size check below expects it to be left out.
    standIn.send("PUT", "/method/fql.query", "{\"data\":["
        + "{\"rank\":1,\"nux_id\":\"1234\",\"nux_data\":{}},{\"rank\":2,\"nux_id\":\"77\"}]}");
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, InterstitialModule.class));
    InterstitialManager manager = InterstitialManager.getInstance(injector);
    InterstitialController nux = manager.getInterstitialControllerForId("1234");
    // Invalidating first makes canShow false, so the assertTrue after the operation shows that the
    // fetched state is what allowed the interstitial again.
    manager.invalidate(nux);
    assertFalse(manager.canShow(nux, COMPOSER));

    // The operation runs asynchronously; the ten-second bound turns a hang into a TimeoutException
    // that fails the test.
    Object results = BlueServiceOperationFactory.getInstance(injector)
        .newInstance(InterstitialServiceHandler.FETCH_AND_UPDATE_INTERSTITIALS, new Bundle())
        .start().get(10, TimeUnit.SECONDS).getResultData();

    assertEquals(1, ((java.util.List<?>) results).size());
    assertTrue(restored instanceof Bundle);
    assertTrue(manager.canShow(nux, COMPOSER));
    JsonNode sent = new ObjectMapper().readTree(standIn.send("GET", "/_requests", null)).get(1);
    assertEquals("fetch_interstitials", sent.get("params").get("query_name").asText());
    // The query names only 1234, the id of the one bound controller; 77 from the answer does not
    // appear.
    assertEquals("{\"nux_ids\":\"1234\"}", sent.get("params").get("query_params").asText());
  }
}
