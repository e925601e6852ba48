package com.facebook.quickpromotion.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The quick promotion filters debug screen lists the app's contextual filters with their override
 * (Default at first); picking another override for one shows it there, and resetting all overrides
 * brings every filter back to Default. The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPromotionFiltersActivityTest {
  @Test
  public void overrideOfAFilterIsShownUntilAllAreReset() {
    QuickPromotionFiltersActivity filters =
        Robolectric.buildActivity(QuickPromotionFiltersActivity.class).setup().get();
    PreferenceScreen screen = filters.getPreferenceScreen();
    // The reset row and the filters' heading come first, then one row a filter.
    assertTrue(screen.getPreferenceCount() > 2);
    assertEquals("Default", screen.getPreference(2).getSummary().toString());

    clickRow(filters, 2);
    AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
    listIn(choices.getWindow().getDecorView()).performItemClick(null, 2, 2);
    assertEquals("Always Fail", filters.getPreferenceScreen().getPreference(2).getSummary()
        .toString());

    clickRow(filters, 0);
    assertEquals("Default", filters.getPreferenceScreen().getPreference(2).getSummary()
        .toString());
  }

  private static ListView listIn(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView list = listIn(((ViewGroup) view).getChildAt(i));
        if (list != null) {
          return list;
        }
      }
    }
    return null;
  }

  private static void clickRow(QuickPromotionFiltersActivity filters, int row) {
    Preference preference = filters.getPreferenceScreen().getPreference(row);
    preference.getOnPreferenceClickListener().onPreferenceClick(preference);
  }
}
