/*
 * Supplies the set of horizontal-scroll feed unit controllers to the injector: get calls
 * provideControllers, which passes the stored injector to the static createControllers, and that
 * adds the celebrations and digital goods controllers, each fetched through its own getInstance.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import com.facebook.feed.ui.itemlistfeedunits.celebrations.CelebrationsController;
import com.facebook.feed.ui.itemlistfeedunits.neko.DigitalGoodsController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$HScrollFeedUnitController
implements Provider<Set<HScrollFeedUnitController>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$HScrollFeedUnitController(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<HScrollFeedUnitController> get() {
    return provideControllers();
  }
  public Set<HScrollFeedUnitController> provideControllers() {
    return createControllers(injector);
  }
  public static Set<HScrollFeedUnitController> createControllers(InjectorLike injector) {
    // The argument 2 equals the number of add calls that follow, so adding a controller here means
    // raising it to match.
    MultiBinderSet<HScrollFeedUnitController> multiBinderSet = new MultiBinderSet<HScrollFeedUnitController>(2);
    multiBinderSet.add(CelebrationsController.getInstance(injector));
    multiBinderSet.add(DigitalGoodsController.getInstance(injector));
    return multiBinderSet;
  }
}
