/*
 * Filter of type APP_INSTALLED that passes a promotion only when DeviceUtil reports the package
 * named by the filter value as installed, using the injected PackageManager.
 */
package com.facebook.quickpromotion.filter;

import android.content.pm.PackageManager;

import com.facebook.common.util.DeviceUtil;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class AppInstalledFilterPredicate extends AbstractContextualFilterPredicate {

  private PackageManager packageManager;

  @Inject
  AppInstalledFilterPredicate(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion, @Nonnull ContextualFilter filter) {
    // Unlike the numeric filters, the value goes on without a null check, so its handling is left
    // to DeviceUtil.
    return DeviceUtil.isAppInstalled(packageManager, filter.value);
  }

  @Override
  public ContextualFilter.Type getFilterType() {
    return ContextualFilter.Type.APP_INSTALLED;
  }
}
