/*
 * Injects the activity's filter predicate set and shared preferences by assigning its fields
 * directly rather than through a constructor.
 */
package com.facebook.quickpromotion.debug;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.quickpromotion.filter.ContextualFilterPredicate;

public final class QuickPromotionFiltersActivityAutoProvider extends AbstractComponentProvider<QuickPromotionFiltersActivity> {
  @Override
  public void injectComponent(QuickPromotionFiltersActivity quickPromotionFiltersActivity) {
    quickPromotionFiltersActivity.filterPredicates = getSet(ContextualFilterPredicate.class);
    quickPromotionFiltersActivity.sharedPreferences = getInstance(FbSharedPreferences.class);
  }

  @Override
  public boolean equals(Object obj) {
    // Equality depends only on the class, so any two instances of this provider compare equal.
    return obj instanceof QuickPromotionFiltersActivityAutoProvider;
  }
}
