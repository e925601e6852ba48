/*
 * Exposes the flag computed by NeueSharedModule.isFetchUserRankedThreadsOnlyEnabled() in three
 * ways: the instance get(), the static provideIsFetchUserRankedThreadsOnlyEnabled(), and
 * createProvider(), which wraps an injector in the generated Provider class. Each path calls the
 * module method afresh, so no value is cached here.
 */
package com.facebook.orca.neue;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final java.lang.Boolean get() {
    return getDefaultValue();
  }

  private static java.lang.Boolean getDefaultValue() {
    return NeueSharedModule.isFetchUserRankedThreadsOnlyEnabled();
  }

  private static java.lang.Boolean createValue() {
    return NeueSharedModule.isFetchUserRankedThreadsOnlyEnabled();
  }

  public static java.lang.Boolean provideIsFetchUserRankedThreadsOnlyEnabled() {
    return createValue();
  }

  /**
   * The injector is only passed on to the wrapper; computing the flag itself takes no
   * dependencies.
   */
  public static Provider<java.lang.Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
