/*
 * Provides the targeting section of the Boost Post flow by extending TargetingComponent and
 * plugging in an AdInterfacesBoostPostTargetingViewController as the controller of its
 * AdInterfacesTargetingView. Layout id and shouldShow come from TargetingComponent.
 */
package com.facebook.adinterfaces.component;

import com.facebook.adinterfaces.ui.AdInterfacesBoostPostTargetingViewController;
import com.facebook.adinterfaces.ui.AdInterfacesTargetingView;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show targeting information for Boost Post targeting flow.
 */
public class BoostPostTargetingComponent extends TargetingComponent {

  private AdInterfacesBoostPostTargetingViewController boostPostTargetingViewController;

  @Inject
  BoostPostTargetingComponent(
      AdInterfacesBoostPostTargetingViewController boostPostTargetingViewController) {
    this.boostPostTargetingViewController = boostPostTargetingViewController;
  }

  /**
   * Declared final, so subclasses cannot swap the controller used for this targeting section.
   */
  @Override
  public final AdInterfacesViewController<AdInterfacesTargetingView> getController() {
    return boostPostTargetingViewController;
  }

  /**
   * Gets the Boost Post targeting controller from the injector and passes it to the constructor.
   */
  private static BoostPostTargetingComponent fromInjector(InjectorLike injector) {
    return new BoostPostTargetingComponent(
        AdInterfacesBoostPostTargetingViewController.getInstance(injector));
  }

  public static BoostPostTargetingComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
