/*
 * Filter of type APP_MAX_VERSION; the constructor hands the version info and comparator to
 * AbstractApplicationVersionFilterPredicate, and this class only decides which comparison values
 * are accepted.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;

import javax.inject.Inject;

public class ApplicationMaxVersionFilterPredicate extends AbstractApplicationVersionFilterPredicate {

  @Inject
  public ApplicationMaxVersionFilterPredicate(
      AppVersionInfo appVersionInfo, VersionStringComparator versionStringComparator) {
    super(appVersionInfo, versionStringComparator);
  }

  @Override
  public ContextualFilter.Type getFilterType() {
    return ContextualFilter.Type.APP_MAX_VERSION;
  }

  @Override
  protected boolean acceptsComparison(int comparisonValue) {
    // Accepts zero and negative values, so an equal comparison passes; the MIN variant accepts
    // zero and positive ones instead.
    return (comparisonValue <= 0);
  }
}
