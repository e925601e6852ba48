/*
 * Supplies the set of chaining view controllers for dependency injection: get and getControllers
 * both defer to the static createControllers with the stored injector, which the manager also
 * calls directly when it builds itself.
 */
package com.facebook.feed.ui.chaining;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$HScrollChainingViewController implements Provider<Set<HScrollChainingViewController>> {
  private InjectorLike injector;

  @Override
  public Set<HScrollChainingViewController> get() {
    return getControllers();
  }

  public Set<HScrollChainingViewController> getControllers() {
    return createControllers(injector);
  }

  public static Set<HScrollChainingViewController> createControllers (InjectorLike injector) {
      return new MultiBinderSet(0);
  }
}
