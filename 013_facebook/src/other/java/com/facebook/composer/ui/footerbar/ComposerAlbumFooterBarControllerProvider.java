/*
 * Creates a ComposerAlbumFooterBarController from the lazily inflated album button, the model data
 * provider and the listener given by the caller, adding the app's Resources taken from the
 * injector; each call returns a new controller.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.widget.ImageButton;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.ComposerDataProviders;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerAlbumFooterBarControllerProvider extends AbstractAssistedProvider<ComposerAlbumFooterBarController> {
  public ComposerAlbumFooterBarController createController(@Nonnull LazyFooterView<ImageButton> albumFooterView, @Nonnull ComposerDataProviders.ModelDataProvider dataProvider, @Nonnull ComposerAlbumFooterBarController.Listener listener) {
    return new ComposerAlbumFooterBarController(
      albumFooterView,
      dataProvider,
      listener,
      (Resources) ResourcesMethodAutoProvider.getResources(this));
  }
}
