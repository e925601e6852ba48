/*
 * Tests how InterstitialManager chooses a controller for a trigger. managerOf hands the manager a
 * fixed set of FakeControllers through a Provider. Each fake answers only TRIGGER, reports
 * ELIGIBLE or INELIGIBLE from a flag, and returns its own minimum delay between showings. The
 * tests check the choice by trigger and by id, and that invalidating a controller or marking it
 * shown removes it from the choice.
 */
package com.facebook.interstitial.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The manager picks, for a trigger, the first bound controller that answers it, is eligible, is
 * not invalidated and has waited its delay since it was last shown.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {

  /**
   * The first two declared actions give two distinct triggers; no fake lists the second one.
   */
  private static final InterstitialTrigger TRIGGER =
      new InterstitialTrigger(InterstitialTrigger.Action.values()[0]);
  private static final InterstitialTrigger OTHER_TRIGGER =
      new InterstitialTrigger(InterstitialTrigger.Action.values()[1]);

  private static class FakeController implements InterstitialController {
    final String id;
    boolean eligible = true;
    long minDelayMillis;

    FakeController(String id) {
      this.id = id;
    }

    @Override
    public String getInterstitialId() {
      return id;
    }

    @Override
    public InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
      // The trigger is ignored here; eligibility comes only from the flag.
      return eligible ? InterstitialControllerState.ELIGIBLE : InterstitialControllerState.INELIGIBLE;
    }

    @Override
    public ImmutableList<InterstitialTrigger> getTriggers() {
      return ImmutableList.of(TRIGGER);
    }

    @Override
    public Class<? extends Parcelable> getStateClass() {
      // No state class, so these fakes take no fetched state.
      return null;
    }

    @Override
    public void onRestoreState(Parcelable state) {
    }

    @Override
    public ImmutableMap<String, String> getLoggingParams() {
      return ImmutableMap.of();
    }

    @Override
    public long getMinDelayMillis() {
      return minDelayMillis;
    }
  }

  private static InterstitialManager managerOf(final InterstitialController... controllers) {
    return new InterstitialManager(new Provider<Set<InterstitialController>>() {
      @Override
      public Set<InterstitialController> get() {
        // ImmutableSet.copyOf keeps argument order, which the first-eligible choice depends on.
        return ImmutableSet.copyOf(controllers);
      }
    });
  }

  @Test
  public void picksTheFirstEligibleControllerForTheTrigger() {
    FakeController ineligible = new FakeController("1");
    ineligible.eligible = false;
    FakeController eligible = new FakeController("2");
    InterstitialManager manager = managerOf(ineligible, eligible);

    // The ineligible controller comes first, so getting the second shows that eligibility is
    // checked.
    assertSame(eligible, manager.getControllerForTrigger(TRIGGER));
    // Returns null when no controller answers the trigger.
    assertNull(manager.getControllerForTrigger(OTHER_TRIGGER));
    assertTrue(manager.hasEligibleInterstitial(TRIGGER));
    assertSame(eligible, manager.getInterstitialControllerForId("2", FakeController.class));
  }

  @Test
  public void invalidatedOrRecentlyShownControllerIsNotPicked() {
    FakeController invalidated = new FakeController("1");
    FakeController shown = new FakeController("2");
    // Sixty thousand milliseconds is one minute that must pass after a showing before this
    // controller can show again.
    shown.minDelayMillis = 60_000L;
    InterstitialManager manager = managerOf(invalidated, shown);

    // An invalidated controller is skipped even though it reports eligible.
    manager.invalidate(invalidated);
    assertFalse(manager.canShow(invalidated, TRIGGER));
    assertSame(shown, manager.getControllerForTrigger(TRIGGER));

    // Marking the only remaining controller shown starts its one-minute delay. With the other one
    // invalidated, no controller is left.
    manager.getImpressionTracker().markShown("2");
    assertFalse(manager.hasEligibleInterstitial(TRIGGER));
  }
}
