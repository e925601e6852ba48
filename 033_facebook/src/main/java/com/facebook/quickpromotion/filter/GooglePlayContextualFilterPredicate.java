/*
 * Passes a contextual filter of type GOOGLE_PLAY_AVAILABLE when the helper's report of Google Play
 * availability equals the filter's boolean value. createInstance takes the helper from the
 * injector, and the predicate keeps it for its whole life. Each getInstance call returns a new
 * predicate.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.market.GooglePlayIntentHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class GooglePlayContextualFilterPredicate extends AbstractContextualFilterPredicate {

  private final GooglePlayIntentHelper intentHelper;

  private static GooglePlayContextualFilterPredicate createInstance(InjectorLike injector) {
    return new GooglePlayContextualFilterPredicate(GooglePlayIntentHelper.getInstance(injector));
  }

  @Inject
  public GooglePlayContextualFilterPredicate(GooglePlayIntentHelper intentHelper) {
    this.intentHelper = intentHelper;
  }

  public static GooglePlayContextualFilterPredicate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public Type getFilterType() {
    return Type.GOOGLE_PLAY_AVAILABLE;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion, @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // A null value throws before the helper is asked. "true" in any case requires Play to be
    // available, and every other string requires it to be unavailable.
    return intentHelper.isGooglePlayAvailable() == Boolean.parseBoolean(filter.value);
  }

}
