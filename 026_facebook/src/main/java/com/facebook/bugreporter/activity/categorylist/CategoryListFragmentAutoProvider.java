/*
 * Injects a CategoryListFragment by passing injector-built dependencies to injectDependencies in
 * its parameter order: action bar util, a provider of action bar overriders, the employee
 * TriState, adapter, comparator and analytics logger.
 */
package com.facebook.bugreporter.activity.categorylist;

import com.facebook.actionbar.ActionBarFragmentOverrider;
import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.bugreporter.analytics.BugReporterAnalyticsLogger;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.widget.titlebar.FbActionBarUtil;

public final class CategoryListFragmentAutoProvider extends AbstractComponentProvider<CategoryListFragment> {
  @Override
  public void injectComponent(CategoryListFragment instance) {
    instance.injectDependencies(getInstance(FbActionBarUtil.class), getProvider(ActionBarFragmentOverrider.class), getInstanceWithAnnotation(TriState.class, IsMeUserAnEmployee.class), getInstance(CategoryListAdapter.class), getInstance(CategoryInfoComparator.class), getInstance(BugReporterAnalyticsLogger.class));
  }

  /**
   * Any two instances of this provider count as equal, since it keeps no state.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof CategoryListFragmentAutoProvider;
  }
}
