/*
 * Supplies the set of dialog promo controllers that ThreadListPromoManager merges with its header
 * controllers. Both get and getControllers end in createControllers, which ignores its injector
 * and returns a new MultiBinderSet constructed with 0, adding no controllers to it here.
 */
package com.facebook.orca.threadlist.promo;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ThreadListPromoDialogController implements Provider<Set<ThreadListPromoDialogController>> {
  private InjectorLike injector;

  @Override
  public Set<com.facebook.orca.threadlist.promo.ThreadListPromoDialogController> get() {
    return getControllers();
  }

  public Set<com.facebook.orca.threadlist.promo.ThreadListPromoDialogController> getControllers() {
    return createControllers(injector);
  }

  public static Set<com.facebook.orca.threadlist.promo.ThreadListPromoDialogController> createControllers(
      final InjectorLike injector) {
    return new MultiBinderSet<ThreadListPromoDialogController>(0);
  }

}
