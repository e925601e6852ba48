/*
 * Checks when RidgeInterstitialController reports the composer-triggered interstitial as eligible.
 * It uses a RidgeOptInController backed by FbSharedPreferencesImpl on the Robolectric application.
 * The opt-in controller is the state both sides share: the tests change it through markIntroSeen,
 * incrementOptInShownCount and optOut, and the interstitial controller reads it. The interstitial
 * is eligible at first and ineligible after the intro is seen, after five showings or after an
 * opt-out. A last test checks that createIntent opens RidgeInterstitialActivity.
 */
package com.facebook.composer.minutiae.interstitial;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.inject.ProviderLazy;
import com.facebook.interstitial.manager.InterstitialController.InterstitialControllerState;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.Random;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RidgeInterstitialControllerTest {
  /**
   * Every state query in these tests uses this one composer trigger.
   */
  private static final InterstitialTrigger COMPOSER =
      new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER);

  private RidgeOptInController optInController;
  private RidgeInterstitialController controller;

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    // Both lazy providers return null, and the Random is seeded with 1 so that any random choice
    // made inside the preferences repeats on every run.
    FbSharedPreferencesImpl prefs = new FbSharedPreferencesImpl(
        app,
        null,
        ProviderLazy.of(new Provider<AndroidThreadUtil>() {
          @Override
          public AndroidThreadUtil get() {
            return null;
          }
        }),
        null,
        new FbSharedPreferencesContract(),
        new Random(1),
        ProviderLazy.of(new Provider<FbErrorReporter>() {
          @Override
          public FbErrorReporter get() {
            return null;
          }
        }));
    // One provider returning TriState.NO is passed as both of the last two constructor arguments.
    Provider<TriState> off = new Provider<TriState>() {
      @Override
      public TriState get() {
        return TriState.NO;
      }
    };
    optInController = new RidgeOptInController(prefs, app.getPackageManager(), app, off, off);
    controller = new RidgeInterstitialController(optInController);
  }

  @Test
  public void eligibleUntilTheIntroIsSeen() {
    assertEquals(InterstitialControllerState.ELIGIBLE, controller.getInterstitialState(COMPOSER));
    optInController.markIntroSeen();
    assertEquals(InterstitialControllerState.INELIGIBLE, controller.getInterstitialState(COMPOSER));
  }

  @Test
  public void ineligibleAfterDeclineOrTooManyShowings() {
    // The shown count goes from 0 to 4 while the state stays eligible; after the fifth increment
    // the count is 5, and the check below expects the state to be ineligible.
    for (int i = 0; i < 5; i++) {
      assertEquals(InterstitialControllerState.ELIGIBLE, controller.getInterstitialState(COMPOSER));
      optInController.incrementOptInShownCount();
    }
    assertEquals(InterstitialControllerState.INELIGIBLE, controller.getInterstitialState(COMPOSER));
  }

  @Test
  public void ineligibleOnceDeclined() {
    optInController.optOut();
    assertEquals(InterstitialControllerState.INELIGIBLE, controller.getInterstitialState(COMPOSER));
  }

  @Test
  public void opensTheOptInScreen() {
    // Only the class name of the intent's component is compared.
    assertEquals(RidgeInterstitialActivity.class.getName(),
        controller.createIntent(RuntimeEnvironment.getApplication()).getComponent().getClassName());
  }
}
