/*
 * Supplies the set of header promo controllers that ThreadListPromoManager merges with its dialog
 * controllers. Both get and getControllers end in createControllers, which ignores its injector
 * and returns a new MultiBinderSet constructed with 0, adding no controllers to it here.
 */
package com.facebook.orca.threadlist.promo;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ThreadListPromoHeaderController implements Provider<Set<ThreadListPromoHeaderController>> {
  private InjectorLike injector;

  @Override
  public Set<com.facebook.orca.threadlist.promo.ThreadListPromoHeaderController> get() {
    return getControllers();
  }

  public Set<com.facebook.orca.threadlist.promo.ThreadListPromoHeaderController> getControllers() {
    return createControllers(injector);
  }

  public static Set<com.facebook.orca.threadlist.promo.ThreadListPromoHeaderController> createControllers(
      final InjectorLike injector) {
    return new MultiBinderSet<ThreadListPromoHeaderController>(0);
  }

}
