package com.facebook.zero.upsell.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.zero.FbZeroModule;
import com.facebook.zero.upsell.model.PromoLocation;
import com.facebook.zero.upsell.server.ZeroBuyPromoParams;
import com.facebook.zero.upsell.server.ZeroRecommendedPromoParams;
import com.facebook.zero.upsell.server.ZeroRecommendedPromoResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Data plan promos on the upsell queue that FbZeroModule registers: the ones the server
 * recommends come back, and a purchase is confirmed only when the server says it succeeded (else
 * the dialog shows "maybe").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpsellPromoServiceHandlerTest {
  static StandInServerProcess standIn;
  private final ObjectMapper objectMapper = new ObjectMapper();
  private BlueServiceOperationFactory operations;

  /** The operation queues, and the API method runner sending to the stand-in. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      bind(SingleMethodRunnerImpl.class).toInstance(standIn.newMethodRunner(new ObjectMapper()));
    }
  }

  @Before
  public void setUp() throws Exception {
    // This must come before the injector is built below, since module configuration reads it.
    standIn = new StandInServerProcess();
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, FbZeroModule.class));
    operations = BlueServiceOperationFactory.getInstance(injector);
  }

  @After
  public void tearDown() {
    standIn.stop();
  }

  private Object run(OperationType type, String key, Parcelable params) throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable(key, params);
    // get with a timeout throws a TimeoutException if the operation takes longer than 10 seconds,
    // instead of hanging the test.
    return operations.newInstance(type, bundle).start().get(10, TimeUnit.SECONDS).getResultData();
  }

  @Test
  public void recommendedPromosOfTheServerComeBack() throws Exception {
    standIn.send("PUT", "/me/zero_recommended_promo",
        "{\"title\":\"Go online\",\"skip_reason\":\"\",\"facebook_zero_promo_id\":\"p1\"}");

    // DataChargesController's request: two promos for the interstitial.
    ZeroRecommendedPromoResult result = (ZeroRecommendedPromoResult) run(
        UpsellPromoServiceHandler.FETCH_RECOMMENDED_PROMO, "zeroBuyPromoParams",
        new ZeroRecommendedPromoParams(2, 800, false, PromoLocation.INTERSTITIAL, null));

    assertEquals("Go online", result.getTitle());
    assertEquals("p1", result.getFacebookZeroPromoId());
    // The request log is read as JSON. Its entry at index 1 is expected to be the fetch sent by
    // run, with the limit as the string "2".
    JsonNode sent = objectMapper.readTree(standIn.send("GET", "/_requests", null)).get(1);
    assertEquals("2", sent.get("params").get("limit").asText());
    assertEquals("interstitial", sent.get("params").get("location").asText());
  }

  @Test
  public void purchaseIsConfirmedOnlyWhenTheServerSaysItSucceeded() throws Exception {
    ZeroBuyPromoParams buy = new ZeroBuyPromoParams("p1", PromoLocation.INTERSTITIAL);
    // No success answer has been set up yet, so the purchase result is expected to be FALSE.
    assertEquals(Boolean.FALSE,
        run(UpsellPromoServiceHandler.BUY_PROMO, ZeroBuyPromoParams.PARAMS_KEY, buy));

    // The success value is the string "true", and the handler is expected to read it as success.
    standIn.send("PUT", "/me/zero_buy_promo", "{\"success\":\"true\"}");
    assertEquals(Boolean.TRUE,
        run(UpsellPromoServiceHandler.BUY_PROMO, ZeroBuyPromoParams.PARAMS_KEY, buy));
    JsonNode bought = objectMapper.readTree(standIn.send("GET", "/me/zero_buy_promo", null));
    assertEquals("p1", bought.get("promo_id").asText());
  }
}
