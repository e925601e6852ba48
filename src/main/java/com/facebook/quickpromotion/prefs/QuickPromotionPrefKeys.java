package com.facebook.quickpromotion.prefs;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

/**
 * Preference keys of quick promotions: the debug override state of each contextual filter type,
 * stored as a {@link QuickPromotionPrefKeys$FilterState} ordinal.
 */
public class QuickPromotionPrefKeys {

  public static final PrefKey PREFIX = SharedPrefKeys.ROOT.extend("quick_promotion/");
  public static final PrefKey FILTER_STATES_PREFIX = PREFIX.extend("filter_states/");

  public static PrefKey getFilterKey(QuickPromotionDefinition.ContextualFilter.Type filterType) {
    return FILTER_STATES_PREFIX.extend(filterType.name());
  }

  /**
   * Drops every stored override, so each filter is back to its default state.
   */
  public static void resetFilterStates(FbSharedPreferences preferences) {
    preferences.edit().removeAllUnder(FILTER_STATES_PREFIX).commit();
  }
}
