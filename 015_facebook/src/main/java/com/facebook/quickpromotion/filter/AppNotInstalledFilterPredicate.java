/*
 * Filter of type APP_NOT_INSTALLED that passes only when DeviceUtil reports the package named by
 * the filter value as absent, the negation of the app-installed check.
 */
package com.facebook.quickpromotion.filter;

import android.content.pm.PackageManager;

import com.facebook.common.util.DeviceUtil;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class AppNotInstalledFilterPredicate extends AbstractContextualFilterPredicate {

  private PackageManager packageManager;

  @Inject
  AppNotInstalledFilterPredicate(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion, @Nonnull ContextualFilter filter) {
    // For one value and one device state, this result is the inverse of what
    // AppInstalledFilterPredicate returns.
    return !DeviceUtil.isAppInstalled(packageManager, filter.value);
  }

  @Override
  public ContextualFilter.Type getFilterType() {
    return ContextualFilter.Type.APP_NOT_INSTALLED;
  }
}
