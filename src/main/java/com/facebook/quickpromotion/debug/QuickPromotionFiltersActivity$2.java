package com.facebook.quickpromotion.debug;

import android.preference.Preference;

import com.facebook.quickpromotion.filter.ContextualFilterPredicate;

/**
 * A tap on a filter's row opens the dialog that picks its override state.
 */
class QuickPromotionFiltersActivity$2 implements Preference.OnPreferenceClickListener {
  final QuickPromotionFiltersActivity activity;
  final ContextualFilterPredicate predicate;

  QuickPromotionFiltersActivity$2(
      QuickPromotionFiltersActivity activity, ContextualFilterPredicate predicate) {
    this.activity = activity;
    this.predicate = predicate;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    QuickPromotionFiltersActivity.access$600(activity, predicate);
    return true;
  }
}
