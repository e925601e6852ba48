/*
 * Builds a ComposerAlbumFooterBarController per call by combining the caller's footer view, data
 * provider and listener with the album capability and the Resources instance, both obtained from
 * this assisted provider's injector.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.widget.ImageButton;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.capability.ComposerAlbumCapability;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerAlbumFooterBarControllerProvider extends AbstractAssistedProvider<ComposerAlbumFooterBarController> {
  public ComposerAlbumFooterBarController createController(
      @Nonnull LazyFooterView<ImageButton> footerView,
      @Nonnull ComposerAlbumFooterBarController$AlbumFooterBarDataProvider dataProvider,
      @Nonnull ComposerAlbumFooterBarController$Listener listener) {
    // A fresh controller is constructed on every call and nothing is cached here, so each footer
    // view wired through this method gets its own controller.
    return new ComposerAlbumFooterBarController(
        footerView,
        dataProvider,
        listener,
        ComposerAlbumCapability.getInstance(this),
        ResourcesMethodAutoProvider.getInstance(this));
  }
}
