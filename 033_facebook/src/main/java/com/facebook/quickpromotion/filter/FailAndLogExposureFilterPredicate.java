/*
 * Contextual filter predicate of type FAIL_AND_LOG whose outcome comes straight from the filter's
 * configured value, ignoring both the promotion and the device state; getInstance builds a fresh
 * instance on every call.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FailAndLogExposureFilterPredicate extends AbstractContextualFilterPredicate {
  private static FailAndLogExposureFilterPredicate createInstance(InjectorLike injectorLike) {
    return new FailAndLogExposureFilterPredicate();
  }

  @Inject
  public FailAndLogExposureFilterPredicate() {
  }

  @Override
  public Type getFilterType() {
    return Type.FAIL_AND_LOG;
  }

  public static FailAndLogExposureFilterPredicate getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
                   @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // Boolean.parseBoolean yields true only for "true" in any letter case, so "TRUE" passes while
    // "yes", "1" or an empty value fail; a null value is rejected by the check above with a
    // NullPointerException.
    return Boolean.parseBoolean(filter.value);
  }
}
