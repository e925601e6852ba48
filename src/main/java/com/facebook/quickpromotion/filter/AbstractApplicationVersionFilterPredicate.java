package com.facebook.quickpromotion.filter;

import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * Compares the installed app's version with the filter's value (a dotted version string).
 * Subclasses say which results of that comparison pass.
 */
public abstract class AbstractApplicationVersionFilterPredicate
    extends AbstractContextualFilterPredicate {
  private final AppVersionInfo appVersionInfo;
  private final VersionStringComparator versionStringComparator;

  protected AbstractApplicationVersionFilterPredicate(
      AppVersionInfo appVersionInfo, VersionStringComparator versionStringComparator) {
    this.appVersionInfo = appVersionInfo;
    this.versionStringComparator = versionStringComparator;
  }

  /**
   * @param comparisonValue the app's version compared with the filter's: negative when the app's
   *     is older, 0 when equal, positive when newer
   */
  protected abstract boolean acceptsComparison(int comparisonValue);

  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    return acceptsComparison(
        versionStringComparator.compare(appVersionInfo.getVersionName(), filter.value));
  }
}
