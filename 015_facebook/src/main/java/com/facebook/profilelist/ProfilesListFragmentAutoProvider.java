/*
 * Supplies a ProfilesListFragment's dependencies by fetching an analytics logger, a TasksManager,
 * a ProfilesSupplierFactory and a ProfilesListAdapter from the injector and passing them to the
 * fragment's injectComponents in that order.
 */
package com.facebook.profilelist;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ui.futures.TasksManager;

public final class ProfilesListFragmentAutoProvider extends AbstractComponentProvider<ProfilesListFragment> {
  @Override
  public void injectComponent(ProfilesListFragment instance) {
    instance.injectComponents(
        getInstance(ComposerAnalyticsLogger.class),
        getInstance(TasksManager.class),
        getInstance(ProfilesSupplierFactory.class),
        getInstance(ProfilesListAdapter.class)
    );
  }

  /**
   * Every instance of this provider type counts as equal to any other.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof ProfilesListFragmentAutoProvider;
  }
}
