/*
 * Builds a ComposerFooterControllersListWrapper around the controller list the caller passes,
 * taking nothing from the injector; each create call returns a new wrapper.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.collect.ImmutableList;

/**
 * Assisted factory: the caller supplies the footer bar's controllers.
 */
public class ComposerFooterControllersListWrapperProvider
    extends AbstractAssistedProvider<ComposerFooterControllersListWrapper> {
  public ComposerFooterControllersListWrapper create(
      ImmutableList<ComposerFooterBarControllerBase> controllers) {
    return new ComposerFooterControllersListWrapper(controllers);
  }
}
