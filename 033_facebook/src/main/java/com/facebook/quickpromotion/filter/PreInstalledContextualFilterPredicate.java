/*
 * Passes a contextual filter of type PREINSTALLED_APP when this app's being installed as a system
 * app matches the filter's boolean value. The ApplicationInfo is taken from the injector at
 * construction, and its flags are tested on each call. Each getInstance call builds a new
 * instance.
 */
package com.facebook.quickpromotion.filter;

import android.content.pm.ApplicationInfo;

import com.facebook.common.android.ApplicationInfoMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Non-scoped.
 */
public class PreInstalledContextualFilterPredicate extends AbstractContextualFilterPredicate {

  private final ApplicationInfo appInfo;

  private static PreInstalledContextualFilterPredicate createInstance(InjectorLike injector) {
    return new PreInstalledContextualFilterPredicate(
        ApplicationInfoMethodAutoProvider.getInstance(injector));
  }

  public static PreInstalledContextualFilterPredicate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PreInstalledContextualFilterPredicate(ApplicationInfo appInfo) {
    this.appInfo = appInfo;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
                   @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // Example: value "true" passes a system-image install, while "false" or any other string
    // passes an app the user installed. A null value throws NullPointerException.
    return isPreInstalled() == Boolean.parseBoolean(filter.value);
  }

  @Override
  public Type getFilterType() {
    return Type.PREINSTALLED_APP;
  }

  private boolean isPreInstalled() {
    // FLAG_SYSTEM is set for apps installed in the device's system image, so the bitwise AND is
    // non-zero exactly for such installs and all other flag bits are ignored.
    return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
  }

}
