/*
 * Creates a ComposerImplicitLocationFooterBarController from the caller's lazily inflated text
 * view and model data provider, adding places feature flags, the system clock and the media
 * metadata extractor from the injector. The controller compares capture times against this clock
 * to decide whether attached media is over an hour old.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.composer.ComposerDataProviders;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nonnull;

public class ComposerImplicitLocationFooterBarControllerProvider extends AbstractAssistedProvider<ComposerImplicitLocationFooterBarController> {
  public ComposerImplicitLocationFooterBarController createController(@Nonnull LazyFooterView<FbTextView> footerView, @Nonnull ComposerDataProviders.ModelDataProvider dataProvider) {
    return new ComposerImplicitLocationFooterBarController(
      footerView,
      dataProvider,
      (PlacesFeatures) PlacesFeatures.getInstance(this),
      (com.facebook.common.time.Clock) SystemClockMethodAutoProvider.getInstance(this),
      (MediaItemMetaDataExtractor) MediaItemMetaDataExtractor.getInstance(this));
  }
}
