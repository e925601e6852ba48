package com.facebook.adinterfaces.ui;

import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Binds the audience card of a local awareness ad. It reaches the people near the business; of
 * them, the user picks the gender and ages as for a boosted post.
 */
public class AdInterfacesLocalAwarenessTargetingViewController
    extends AdInterfacesBoostPostTargetingViewController {
  @Inject
  public AdInterfacesLocalAwarenessTargetingViewController(AdInterfacesEventBus eventBus) {
    super(eventBus);
  }

  public static AdInterfacesLocalAwarenessTargetingViewController getInstance(
      InjectorLike injector) {
    return new AdInterfacesLocalAwarenessTargetingViewController(
        AdInterfacesEventBus.getInstance(injector));
  }
}
