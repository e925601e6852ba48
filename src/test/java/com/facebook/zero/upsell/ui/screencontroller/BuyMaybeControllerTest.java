/*
 * Tests BuyMaybeController with fakes. A broadcast manager records sent intents and ignores
 * receiver registration, and an analytics logger records each event. show builds the controller
 * with a provider that always returns the given TriState, binds the promo, and creates its view
 * from the application. The event and the refresh broadcast are expected to come out of this bind
 * and create sequence. Both tests expect exactly one impression event; only the NO case expects a
 * token refresh broadcast.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.util.TriState;
import com.facebook.zero.upsell.model.PromoDataModel;
import com.facebook.zero.upsell.model.PromoLocation;
import com.facebook.zero.upsell.ui.UpsellDialogView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The "maybe" screen after a purchase: it logs its impression and, unless the user is zero-rated
 * already, asks for the zero token to be refreshed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuyMaybeControllerTest {

  private final List<Intent> broadcasts = new ArrayList<>();
  private final List<HoneyAnalyticsEvent> events = new ArrayList<>();

  private final FbBroadcastManager broadcastManager = new FbBroadcastManager() {
    @Override
    public void sendBroadcast(Intent intent) {
      broadcasts.add(intent);
    }

    @Override
    protected void registerReceiver(BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
    }

    @Override
    protected void unregisterReceiver(BroadcastReceiver receiver) {
    }
  };

  private final AnalyticsLogger analyticsLogger = new AnalyticsLogger() {
    @Override
    public void reportEvent(HoneyAnalyticsEvent event) {
      events.add(event);
    }
  };

  /**
   * The promo's fields are passed through as given; the tests check none of them.
   */
  private final PromoDataModel promo = new PromoDataModel(
      "p1", "Almost there", "Your plan starts soon", "1 GB", null, "$1", "OK", null, null,
      PromoLocation.INTERSTITIAL);

  private View show(final TriState zeroRated) {
    BuyMaybeController controller = new BuyMaybeController(
        broadcastManager,
        new Provider<TriState>() {
          @Override
          public TriState get() {
            return zeroRated;
          }
        },
        analyticsLogger);
    // bind comes before createView, with no first argument.
    controller.bind(null, promo);
    return controller.createView(RuntimeEnvironment.getApplication(), null);
  }

  @Test
  public void notZeroRatedAsksForTokenRefresh() {
    View view = show(TriState.NO);

    assertTrue(view instanceof UpsellDialogView);
    assertEquals(1, broadcasts.size());
    // A single refresh-token broadcast, because the provider says the user is not zero-rated.
    assertEquals("com.facebook.zero.ACTION_ZERO_REFRESH_TOKEN", broadcasts.get(0).getAction());
    assertEquals(1, events.size());
    // One impression event is logged whether or not a refresh is sent.
    assertEquals("upsell_buy_maybe_impression", events.get(0).getEventName());
  }

  @Test
  public void zeroRatedSendsNoRefresh() {
    // When already zero-rated, no refresh is sent; the view type is not checked here.
    show(TriState.YES);

    assertEquals(0, broadcasts.size());
    assertEquals(1, events.size());
  }
}
