package com.facebook.feed.rows.sections.header;

import com.facebook.inject.InjectorLike;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies the menu providers that the modules bind into the MenuProvider multibinding (one per
 * kind of feed list).
 */
public class STATICDI_MULTIBIND_PROVIDER$MenuProvider implements Provider<Set<MenuProvider>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$MenuProvider(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<MenuProvider> get() {
    return getSet(injector);
  }

  public static Set<MenuProvider> getSet(InjectorLike injector) {
    return injector.getSet(MenuProvider.class);
  }
}
