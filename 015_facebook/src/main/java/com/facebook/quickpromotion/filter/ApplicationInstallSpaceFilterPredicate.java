/*
 * Filter of type AVAILABLE_APP_STORAGE_KB that passes when StatFsHelper does not report internal
 * storage as low against a threshold given in kilobytes by the filter value.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.file.StatFsHelper;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ApplicationInstallSpaceFilterPredicate extends AbstractContextualFilterPredicate {

  private StatFsHelper statFsHelper;

  @Inject
  public ApplicationInstallSpaceFilterPredicate(StatFsHelper statFsHelper) {
    this.statFsHelper = statFsHelper;
  }

  @Override
  public ContextualFilter.Type getFilterType() {
    return ContextualFilter.Type.AVAILABLE_APP_STORAGE_KB;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion, @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // Kilobytes become bytes, so a value of "500" asks about 512000 bytes; a null value has
    // already failed the check above, and non-numeric text throws NumberFormatException.
    long bytes = 1024 * Long.parseLong(filter.value);
    return !statFsHelper.isLowOnSpace(StatFsHelper.StorageType.INTERNAL, bytes);
  }
}
