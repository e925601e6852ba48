/*
 * Builds ComposerQuickCamCloseController instances from a data provider and a close callback, for
 * assisted injection.
 */
package com.facebook.composer.fb4aquickcam;

import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController$DataProvider;
import com.facebook.inject.AbstractAssistedProvider;

/** Assisted Provider to create a new ComposerQuickCamCloseController instances. **/
public class ComposerQuickCamCloseControllerProvider
    extends AbstractAssistedProvider<ComposerQuickCamCloseController> {

  /**
   * Constructs directly, so the controller's non-null checks apply to both arguments.
   */
  public static ComposerQuickCamCloseController create(
      ComposerQuickCamFooterBarController$DataProvider provider,
      ComposerQuickCamCloseController$CallBack callBack) {
    return new ComposerQuickCamCloseController(provider, callBack);
  }
}
