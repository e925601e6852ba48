/*
 * Assisted-injection factory for FooterElementsListFactory: the caller supplies the
 * screen-specific model provider, listeners, container and inflater, and the injector supplies the
 * three controller providers.
 */
package com.facebook.composer.ui.footerbar;

import android.view.LayoutInflater;

import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.widget.CustomRelativeLayout;

public class FooterElementsListFactoryProvider extends AbstractAssistedProvider<FooterElementsListFactory> {
  public FooterElementsListFactory create(ComposerDataProviders$ModelDataProvider modelDataProvider,
      ComposerPhotoFooterBarController$Listener photoListener,
      ComposerAlbumFooterBarController$Listener albumListener,
      CustomRelativeLayout container,
      LayoutInflater inflater) {
    // Each call builds a new factory and fetches the providers through getInstance at that moment
    // rather than holding them in fields.
    return new FooterElementsListFactory(modelDataProvider,
        photoListener,
        albumListener,
        container,
        inflater,
        getInstance(ComposerFooterControllersListWrapperProvider.class),
        getInstance(ComposerPhotoFooterBarControllerProvider.class),
        getInstance(ComposerAlbumFooterBarControllerProvider.class));
  }
}
