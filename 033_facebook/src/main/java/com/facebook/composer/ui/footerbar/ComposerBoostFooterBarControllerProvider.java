/*
 * Builds a ComposerBoostFooterBarController per call from the caller's footer view, data provider
 * and listener plus the Context resolved by this assisted provider.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nonnull;

public class ComposerBoostFooterBarControllerProvider extends AbstractAssistedProvider<ComposerBoostFooterBarController> {
  public ComposerBoostFooterBarController createController(
      @Nonnull LazyFooterView<FbTextView> footerView,
      @Nonnull ComposerBoostFooterBarController$BoostFooterDataProvider dataProvider,
      @Nonnull ComposerBoostFooterBarController$Listener listener) {
    // Context is looked up from the injector on each call rather than passed by the caller; a new
    // controller results every time.
    return new ComposerBoostFooterBarController(
        footerView,
        dataProvider,
        listener,
        getInstance(Context.class));
  }
}
