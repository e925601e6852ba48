/*
 * Supplies VersionStringComparator for injection. get() and getInstance each return a new
 * comparator, which holds no state, and the injector argument is never used.
 */
package com.facebook.config.versioninfo.module;

import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class VersionStringComparatorMethodAutoProvider
    extends AbstractProvider<VersionStringComparator> {

  @Override
  public VersionStringComparator get() {
    return getInstance(this);
  }

  public static VersionStringComparator getInstance(InjectorLike injector) {
    return new VersionStringComparator();
  }
}
