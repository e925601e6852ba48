/*
 * Filter of type GOOGLE_PLAY_AVAILABLE that passes when GooglePlayIntentHelper's availability
 * answer matches the boolean in the filter value.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.market.GooglePlayIntentHelper;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class GooglePlayContextualFilterPredicate extends AbstractContextualFilterPredicate {

  private final GooglePlayIntentHelper intentHelper;

  @Inject
  public GooglePlayContextualFilterPredicate(GooglePlayIntentHelper intentHelper) {
    this.intentHelper = intentHelper;
  }

  @Override
  public Type getType() {
    return Type.GOOGLE_PLAY_AVAILABLE;
  }

  @Override
  public boolean passes(@Nonnull QuickPromotionDefinition promotion, @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // "true" in any case demands that Google Play be available, while "false" or any other
    // non-null text demands that it be unavailable; a null value throws NullPointerException at
    // the check above.
    return intentHelper.isGooglePlayAvailable() == Boolean.parseBoolean(filter.value);
  }
}
