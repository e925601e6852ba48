/*
 * Controls a text footer that displays the composition's implicit location label. On first draw or
 * a dataset change it runs canShow, which demands that implicit location be on and present, not
 * crossed out, no place tagged, tagging allowed, no attached media older than an hour, and a
 * composer type other than edit, share or album creation. It is also hidden when the viewer can
 * promote for the page or the places feature disables implicit location. The data provider is held
 * weakly: canShow returns false once it is collected, while the display path throws if the
 * provider vanishes between the two lookups. The injected clock and metadata extractor serve only
 * the media age check.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;

import com.facebook.common.time.Clock;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.debug.log.BLog;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerPageData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.media.MediaItem;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.resources.ui.FbTextView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ComposerImplicitLocationFooterBarController implements ComposerEventHandler {
  private static final String TAG = ComposerImplicitLocationFooterBarController.class.getSimpleName();

  /**
   * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
   */
  private static final long MILLIS_PER_HOUR = 60L * 60L * 1000L;

  /**
   * Weak, so this controller does not keep the provider alive.
   */
  private final WeakReference<ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider> dataProviderRef;
  private final PlacesFeatures placesFeatures;
  private final LazyFooterView<FbTextView> footerView;
  private final Clock clock;
  private final MediaItemMetaDataExtractor metaDataExtractor;


  @Inject
  public ComposerImplicitLocationFooterBarController(
      @Assisted @Nonnull LazyFooterView<FbTextView> footerView,
      @Assisted @Nonnull ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider,
      PlacesFeatures placesFeatures,
      Clock clock,
      MediaItemMetaDataExtractor metaDataExtractor
      ) {
    this.placesFeatures = placesFeatures;
    this.clock = clock;
    this.metaDataExtractor = metaDataExtractor;
    this.footerView = footerView;
    this.dataProviderRef = new WeakReference<ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider>(dataProvider);
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        // canShow already returned false for a collected provider, so the checkNotNull below only
        // fails if collection happens between the two reads.
        if (canShow()) {
          this.footerView.getView().setVisibility(View.VISIBLE);
          ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider = Preconditions.checkNotNull(dataProviderRef.get(),
              "dataProvider was garbage collected");
          Composition composition = dataProvider.getComposition();
          // The label comes straight from the implicit location, which canShow has verified is
          // non-null.
          this.footerView.getView().setText(composition.getImplicitLoc().label);
        } else {
          this.footerView.hide();
        }
        break;
    }
  }

  @VisibleForTesting
  boolean canShow() {
    ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider == null) {
      return false;
    } else {
      Composition composition = dataProvider.getComposition();
      ComposerConfiguration config = dataProvider.getConfiguration();
      // Cheap flag checks come before hasStalePhotos, so the media scan runs only when implicit
      // location is on and present, not crossed out, no place is tagged and tagging is allowed.
      if (!(composition.isImplicitLocationOn()
          && composition.getImplicitLoc() != null
          && !composition.isXedLocation()
          && composition.getTaggedPlace() == null
          && !config.disableLocationTagging
          && !hasStalePhotos(dataProvider, clock, metaDataExtractor)
          && config.composerType != ComposerType.EDIT
          && config.composerType != ComposerType.SHARE
          && config.composerType != ComposerType.ALBUM_CREATION)) {
        return false;
      }
      ComposerPageData pageData = dataProvider.getPageData();
      // Also hidden when the viewer can promote for the page or implicit location is turned off.
      return !(pageData != null && pageData.canViewerPromoteForPage)
          && !placesFeatures.isNoImplicitLocationEnabled();
    }
  }

  /**
   * Returns true as soon as any media item was taken more than an hour before now; an empty media
   * list gives false. For example, with now at 10,000,000 ms and a photo at 6,000,000 ms, the gap
   * of 4,000,000 exceeds 3,600,000, so it is stale; a gap of exactly 3,600,000 is not.
   */
  private static boolean hasStalePhotos(
      ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider,
      Clock clock,
      MediaItemMetaDataExtractor metaDataExtractor) {
    long currentTime = clock.now();
    for (MediaItem mediaItem : dataProvider.getComposition().getMediaItems()) {
      long timeTaken = metaDataExtractor.getTimeTaken(mediaItem);
      if (currentTime - timeTaken > MILLIS_PER_HOUR) {
        return true;
      }
      // A time taken in the future gives a negative difference, so it never counts as stale; it is
      // only logged.
      if (currentTime < timeTaken) {
        BLog.debug(TAG, "Error currentTime is smaller than Photo timeTaken");
      }
    }
    return false;
  }
}
