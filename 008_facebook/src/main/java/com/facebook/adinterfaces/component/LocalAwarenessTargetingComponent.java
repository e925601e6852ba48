/*
 * Supplies the Local Awareness targeting view controller to the shared targeting base, which fixes
 * the layout and the statuses it shows for. getInstance builds one directly from an injector,
 * while the @Inject constructor serves injection.
 */
package com.facebook.adinterfaces.component;

import com.facebook.adinterfaces.ui.AdInterfacesLocalAwarenessTargetingViewController;
import com.facebook.adinterfaces.ui.AdInterfacesTargetingView;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component that contains targeting details used when targeting in Local Awareness
 * ads
 */
public class LocalAwarenessTargetingComponent extends TargetingComponent {

  /**
   * Returned unchanged by every getController call.
   */
  private final AdInterfacesLocalAwarenessTargetingViewController viewController;

  public static LocalAwarenessTargetingComponent getInstance(InjectorLike injector) {
    return new LocalAwarenessTargetingComponent(
        AdInterfacesLocalAwarenessTargetingViewController.getInstance(injector)
    );
  }

  @Inject
  LocalAwarenessTargetingComponent(
      AdInterfacesLocalAwarenessTargetingViewController viewController) {
    this.viewController = viewController;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesTargetingView> getController() {
    return viewController;
  }
}
