package com.facebook.quickpromotion.filter;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys$FilterState;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Decides one contextual filter of a promotion through the predicate bound for its type. A filter
 * whose type no predicate handles passes only if the filter says so (passIfNotSupported). An
 * override stored for the type on the filters debug screen (Always Pass / Always Fail) wins.
 */
public class ContextualFilterPassingCheck {
  private final Map<QuickPromotionDefinition.ContextualFilter.Type, ContextualFilterPredicate>
      predicatesByType = Maps.newHashMap();
  private final FbSharedPreferences preferences;

  @Inject
  public ContextualFilterPassingCheck(
      Set<ContextualFilterPredicate> predicates, FbSharedPreferences preferences) {
    this.preferences = preferences;
    for (ContextualFilterPredicate predicate : predicates) {
      predicatesByType.put(predicate.getFilterType(), predicate);
    }
  }

  public static ContextualFilterPassingCheck getInstance(InjectorLike injector) {
    return new ContextualFilterPassingCheck(
        STATICDI_MULTIBIND_PROVIDER$ContextualFilterPredicate.createPredicates(injector),
        FbSharedPreferencesImpl.getInstance(injector));
  }

  public boolean isPassing(
      @Nonnull QuickPromotionDefinition.ContextualFilter filter,
      @Nonnull QuickPromotionDefinition promotion) {
    if (filter.type != null) {
      int state = preferences.getInt(QuickPromotionPrefKeys.getFilterKey(filter.type),
          QuickPromotionPrefKeys$FilterState.DEFAULT.ordinal());
      if (state == QuickPromotionPrefKeys$FilterState.ALWAYS_PASS.ordinal()) {
        return true;
      }
      if (state == QuickPromotionPrefKeys$FilterState.ALWAYS_FAIL.ordinal()) {
        return false;
      }
    }
    ContextualFilterPredicate predicate =
        filter.type == null ? null : predicatesByType.get(filter.type);
    if (predicate == null) {
      return filter.passIfNotSupported;
    }
    return predicate.passesFilter(promotion, filter);
  }
}
