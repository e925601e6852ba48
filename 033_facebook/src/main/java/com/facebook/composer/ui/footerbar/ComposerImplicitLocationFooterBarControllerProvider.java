/*
 * Builds a ComposerImplicitLocationFooterBarController per call from the caller's footer view and
 * data provider, adding the places feature flags, a clock and the media metadata extractor from
 * this assisted provider's injector.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nonnull;

public class ComposerImplicitLocationFooterBarControllerProvider extends AbstractAssistedProvider<ComposerImplicitLocationFooterBarController> {
  public ComposerImplicitLocationFooterBarController createController(
      @Nonnull LazyFooterView<FbTextView> footerView,
      @Nonnull ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider
          dataProvider) {
    // The system clock's provider result is cast to Clock here because the controller's hour-age
    // check reads the current time from it.
    return new ComposerImplicitLocationFooterBarController(
        footerView,
        dataProvider,
        PlacesFeatures.getInstance(this),
        (Clock) SystemClockMethodAutoProvider.getInstance(this),
        MediaItemMetaDataExtractor.getInstance(this));
  }
}
