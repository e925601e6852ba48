/*
 * Checks how GatekeeperUtil turns what is stored under a gatekeeper's key into a TriState and into
 * a boolean. Each test builds a fresh preference store and a GatekeeperUtil over it, writes a
 * boolean (or nothing) under one key, then reads it back through getTriState and isEnabled.
 */
package com.facebook.gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.util.TriState;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A gatekeeper reads as what the app stored for it under its GkPrefKeys key, and as UNSET (its
 * caller's default) while nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatekeeperUtilTest {

  private FbSharedPreferences preferences;
  private GatekeeperUtil gatekeeperUtil;
  private PrefKey key;

  @Before
  public void setUp() {
    // Built directly rather than taken from the injector, so the GatekeeperUtil below reads
    // exactly the store these tests write to.
    preferences = new FbSharedPreferencesImpl(
        RuntimeEnvironment.getApplication(),
        null,
        null,
        null,
        new FbSharedPreferencesContract("gatekeeper_util_test"),
        new Random(0),
        null);
    gatekeeperUtil = new GatekeeperUtil(preferences);
    // Every test reads and writes this one key, derived by GkPrefKeys from the gatekeeper name.
    key = GkPrefKeys.forGatekeeper("android_test_gatekeeper");
  }

  @Test
  public void unknownGatekeeperIsUnsetAndGivesTheDefault() {
    assertEquals(TriState.UNSET, gatekeeperUtil.getTriState(key));
    // With nothing stored, isEnabled returns whatever default the caller passes: true gives true
    // and false gives false.
    assertTrue(gatekeeperUtil.isEnabled(key, true));
    assertFalse(gatekeeperUtil.isEnabled(key, false));
  }

  @Test
  public void storedTrueIsYes() {
    // The value is committed before the reads below, so getTriState sees it.
    preferences.edit().putBoolean(key, true).commit();

    assertEquals(TriState.YES, gatekeeperUtil.getTriState(key));
    assertTrue(gatekeeperUtil.isEnabled(key, false));
  }

  @Test
  public void storedFalseIsNo() {
    preferences.edit().putBoolean(key, false).commit();

    assertEquals(TriState.NO, gatekeeperUtil.getTriState(key));
    // A stored false wins over a caller default of true, just as a stored true wins over false
    // above.
    assertFalse(gatekeeperUtil.isEnabled(key, true));
  }
}
