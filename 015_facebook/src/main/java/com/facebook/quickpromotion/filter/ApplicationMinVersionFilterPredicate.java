/*
 * Filter of type APP_MIN_VERSION; the constructor hands the version info and comparator to
 * AbstractApplicationVersionFilterPredicate, and this class only decides which comparison values
 * are accepted.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;

import javax.inject.Inject;

public class ApplicationMinVersionFilterPredicate extends AbstractApplicationVersionFilterPredicate {

  @Inject
  public ApplicationMinVersionFilterPredicate(
      AppVersionInfo appVersionInfo, VersionStringComparator versionStringComparator) {
    super(appVersionInfo, versionStringComparator);
  }

  @Override
  public ContextualFilter.Type getFilterType() {
    return ContextualFilter.Type.APP_MIN_VERSION;
  }

  @Override
  protected boolean acceptsComparison(int comparisonValue) {
    // Accepts zero and positive values, so an equal comparison passes; the MAX variant accepts
    // zero and negative ones instead.
    return (comparisonValue >= 0);
  }
}
