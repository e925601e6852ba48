/*
 * Creates a new ApplicationMinVersionFilterPredicate on each call from the AppVersionInfo and
 * VersionStringComparator obtained through the inherited getInstance, passed in constructor order.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.inject.AbstractProvider;

public final class ApplicationMinVersionFilterPredicateAutoProvider extends AbstractProvider<ApplicationMinVersionFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public ApplicationMinVersionFilterPredicate createInstance() {
    return new ApplicationMinVersionFilterPredicate(getInstance(AppVersionInfo.class), getInstance(VersionStringComparator.class));
  }
}
