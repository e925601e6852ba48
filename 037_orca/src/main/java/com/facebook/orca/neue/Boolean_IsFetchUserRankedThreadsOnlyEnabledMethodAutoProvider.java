/*
 * Exposes the fetch-user-ranked-threads-only flag from NeueSharedModule in three ways: get() for
 * injection, a static getter, and createProvider for a javax Provider. No injector state is read,
 * and nothing is cached, so each call asks the module again.
 */
package com.facebook.orca.neue;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return loadFetchUserRankedThreadsOnlyEnabled();
  }

  private static Boolean loadFetchUserRankedThreadsOnlyEnabled() {
    return NeueSharedModule.isFetchUserRankedThreadsOnlyEnabled();
  }

  private static Boolean computeFetchUserRankedThreadsOnlyEnabled() {
    return NeueSharedModule.isFetchUserRankedThreadsOnlyEnabled();
  }

  public static Boolean getFetchUserRankedThreadsOnlyEnabled() {
    return computeFetchUserRankedThreadsOnlyEnabled();
  }

  /**
   * The returned provider gets the value by calling getFetchUserRankedThreadsOnlyEnabled, not
   * through get().
   */
  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector(
        injector);
  }
}
