/*
 * Creates a ComposerBoostFooterBarController from the caller's lazily inflated text view, model
 * data provider and listener, adding a Context resolved from the injector; a new controller is
 * returned on each call.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;

import com.facebook.composer.ComposerDataProviders;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nonnull;

public class ComposerBoostFooterBarControllerProvider extends AbstractAssistedProvider<ComposerBoostFooterBarController> {
  public ComposerBoostFooterBarController createController(@Nonnull LazyFooterView<FbTextView> footerView, @Nonnull ComposerDataProviders.ModelDataProvider dataProvider, @Nonnull ComposerBoostFooterBarController.Listener listener) {
    return new ComposerBoostFooterBarController(
      footerView,
      dataProvider,
      listener,
      (Context) getInstance(Context.class));
  }
}
