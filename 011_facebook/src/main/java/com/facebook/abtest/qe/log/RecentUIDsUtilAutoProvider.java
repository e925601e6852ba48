/*
 * Builds a new RecentUIDsUtil on each get, passing the shared preferences and a Boolean provider
 * qualified by ShouldPersistRecentExperiments, so that flag is read when needed.
 */
package com.facebook.abtest.qe.log;

import com.facebook.abtest.qe.annotations.ShouldPersistRecentExperiments;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class RecentUIDsUtilAutoProvider extends AbstractProvider<RecentUIDsUtil> {
  @Override
  public RecentUIDsUtil get() {
    return newRecentUIDsUtil();
  }

  public RecentUIDsUtil newRecentUIDsUtil() {
    return new RecentUIDsUtil(
      getInstance(FbSharedPreferences.class),
      getProviderWithAnnotation(Boolean.class, ShouldPersistRecentExperiments.class));
  }
}
