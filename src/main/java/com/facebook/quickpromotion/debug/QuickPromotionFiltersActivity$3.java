/*
 * Click handler for the filter override dialog. It saves the clicked row's index as an int under
 * the filter type's preference key, closes the dialog, and has the activity rebuild its preference
 * list so the new state shows.
 */
package com.facebook.quickpromotion.debug;

import android.content.DialogInterface;

import com.facebook.quickpromotion.filter.ContextualFilterPredicate;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys;

/**
 * Stores the picked state (its index is the state's ordinal) for the filter and redraws the
 * list with it.
 */
class QuickPromotionFiltersActivity$3 implements DialogInterface.OnClickListener {
  final QuickPromotionFiltersActivity activity;
  final CharSequence[] captions;
  final ContextualFilterPredicate predicate;

  QuickPromotionFiltersActivity$3(
      QuickPromotionFiltersActivity activity,
      CharSequence[] captions,
      ContextualFilterPredicate predicate) {
    this.activity = activity;
    this.captions = captions;
    this.predicate = predicate;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The value is committed before setupPreferences runs, so the rebuilt list reads it back.
    activity.sharedPreferences.edit()
        .putInt(QuickPromotionPrefKeys.getFilterKey(predicate.getFilterType()), which)
        .commit();
    dialog.dismiss();
    activity.setupPreferences();
  }
}
