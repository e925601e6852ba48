/*
 * Takes the app's injector and checks that a filter of type UNKNOWN with passIfNotSupported passes
 * ContextualFilterPassingCheck. It then opens QuickPromotionFiltersActivity, clicks the row titled
 * UNKNOWN, and picks Always Fail in the dialog that opens. The same check then fails the same
 * filter, so the choice made on the screen is what the check consults. The choice is found by the
 * ordinal of ALWAYS_FAIL, which ties the dialog's item order to the order of the
 * QuickPromotionPrefKeys$FilterState enum.
 */
package com.facebook.quickpromotion.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.inject.FbInjector;
import com.facebook.quickpromotion.debug.QuickPromotionFiltersActivity;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys$FilterState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An "Always Fail" override picked on the quick promotion filters screen makes the app's check
 * fail a filter of that type that passes on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextualFilterOverrideTest {
  @Test
  public void alwaysFailOverrideFailsAPassingFilter() {
    // FbInjector.get on the test application; the check is looked up from this injector both
    // before and after the override.
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    QuickPromotionDefinition.ContextualFilter filter =
        new QuickPromotionDefinition.ContextualFilter();
    filter.type = QuickPromotionDefinition.ContextualFilter.Type.UNKNOWN;
    filter.passIfNotSupported = true;
    // An empty definition is enough here; only the filter's type and passIfNotSupported are set.
    QuickPromotionDefinition promotion = new QuickPromotionDefinition();
    assertTrue(ContextualFilterPassingCheck.getInstance(injector).isPassing(filter, promotion));

    QuickPromotionFiltersActivity filters =
        Robolectric.buildActivity(QuickPromotionFiltersActivity.class).setup().get();
    PreferenceScreen screen = filters.getPreferenceScreen();
    // Clicks each row whose title reads UNKNOWN; the dialog taken next is the latest one shown.
    for (int i = 0; i < screen.getPreferenceCount(); i++) {
      Preference row = screen.getPreference(i);
      if ("UNKNOWN".equals(String.valueOf(row.getTitle()))) {
        row.getOnPreferenceClickListener().onPreferenceClick(row);
      }
    }
    View choices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // ALWAYS_FAIL's ordinal is used as the list position, and it is passed as both position and
    // id.
    int alwaysFail = QuickPromotionPrefKeys$FilterState.ALWAYS_FAIL.ordinal();
    listIn(choices).performItemClick(null, alwaysFail, alwaysFail);

    assertFalse(ContextualFilterPassingCheck.getInstance(injector).isPassing(filter, promotion));
  }

  /**
   * Depth-first search of the dialog's view tree for the first ListView; returns null if the tree
   * holds none.
   */
  private static ListView listIn(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    // The instanceof test in the loop condition ends the loop at once for a view that is not a
    // ViewGroup.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView list = listIn(((ViewGroup) view).getChildAt(i));
      if (list != null) {
        return list;
      }
    }
    return null;
  }
}
