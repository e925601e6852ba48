package com.facebook.debug.debugoverlay;

import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.facebook.inject.FbInjector;
import com.facebook.orca.prefs.MessagesDebugOverlaySettingsTags;
import com.facebook.prefs.shared.FbSharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug overlay settings list one unchecked box for each tag the app's tag sets name (the
 * messenger's sync tag), and a checked box is kept under that tag's preference. The app is the one
 * of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugOverlaySettingsActivityTest {
  @Test
  public void eachTagIsABoxKeptUnderItsPreference() {
    DebugOverlaySettingsActivity settings =
        Robolectric.buildActivity(DebugOverlaySettingsActivity.class).setup().get();
    PreferenceScreen screen = settings.getPreferenceScreen();
    assertEquals(1, screen.getPreferenceCount());
    CheckBoxPreference sync = (CheckBoxPreference) screen.getPreference(0);
    assertEquals(MessagesDebugOverlaySettingsTags.SYNC.title, sync.getTitle().toString());
    assertEquals(MessagesDebugOverlaySettingsTags.SYNC.description, sync.getSummary().toString());
    assertEquals(false, sync.isChecked());

    sync.setChecked(true);

    assertEquals(true, FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(FbSharedPreferences.class)
        .getBoolean(DebugOverlayTagPrefKeys.getPrefKey(MessagesDebugOverlaySettingsTags.SYNC),
            false));
  }
}
