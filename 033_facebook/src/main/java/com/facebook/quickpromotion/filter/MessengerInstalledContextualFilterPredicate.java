/*
 * Decides a contextual filter by asking the PackageManager whether the package com.facebook.orca
 * is installed and comparing the answer with the filter's boolean value. Each getInstance call
 * builds a new predicate with the PackageManager taken from the injector.
 */
package com.facebook.quickpromotion.filter;

import android.content.pm.PackageManager;

import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Check whether the Messenger app is installed.
 */
public class MessengerInstalledContextualFilterPredicate extends AbstractContextualFilterPredicate {

  private final PackageManager packageManager;

  private static MessengerInstalledContextualFilterPredicate createInstance(InjectorLike injector) {
    return new MessengerInstalledContextualFilterPredicate(
        PackageManagerMethodAutoProvider.getPackageManager(injector));
  }

  @Inject
  public MessengerInstalledContextualFilterPredicate(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  public static MessengerInstalledContextualFilterPredicate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
                   @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // Any value other than "true" in some letter case parses to false. A null value has already
    // thrown above.
    boolean value = Boolean.parseBoolean(filter.value);
    boolean installed = true;
    try {
      // Only the outcome of the lookup matters. The returned ApplicationInfo is discarded, a
      // NameNotFoundException is the only sign that the package is absent, and flags 0 asks for no
      // extra metadata.
      packageManager.getApplicationInfo("com.facebook.orca", 0);
    } catch (PackageManager.NameNotFoundException e) {
      installed = false;
    }
    // Example: value "true" passes only when the lookup succeeded, and "false" passes only when it
    // threw.
    return (installed == value);
  }

  @Override
  public Type getFilterType() {
    return Type.FACEBOOK_MESSENGER_INSTALLED;
  }

}
