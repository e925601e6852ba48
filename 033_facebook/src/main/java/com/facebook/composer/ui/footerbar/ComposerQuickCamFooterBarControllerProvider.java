/*
 * Assisted provider that builds quick camera footer bar controllers, filling in the capability,
 * the resources and a Context from the injector around the three arguments the caller supplies.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.widget.ImageButton;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.capability.ComposerQuickCamCapability;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerQuickCamFooterBarControllerProvider
    extends AbstractAssistedProvider<ComposerQuickCamFooterBarController> {

  public ComposerQuickCamFooterBarController createController(
      @Nonnull LazyFooterView<ImageButton> lazyFooterView,
      @Nonnull ComposerQuickCamFooterBarController$Listener listener,
      @Nonnull ComposerQuickCamFooterBarController$DataProvider dataProvider) {
    // The order here differs from createController's: the capability comes first, and the listener
    // precedes the data provider, to match the controller's constructor.
    return new ComposerQuickCamFooterBarController(
        ComposerQuickCamCapability.getInstance(this),
        lazyFooterView,
        listener,
        dataProvider,
        ResourcesMethodAutoProvider.getInstance(this),
        getInstance(Context.class));
  }
}
