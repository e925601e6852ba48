/*
 * Shows the composer's implicit-location footer text, the label of a location inferred for the
 * post, when the post has no explicit place and location tagging is allowed. Each view-creation or
 * data-change event re-runs shouldShow against the current model and then either sets the label
 * and shows the view or hides it. The attached media also matter: if any item's capture time is
 * more than an hour before now, the view stays hidden.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;

import com.facebook.common.time.Clock;
import com.facebook.composer.ComposerDataProviders;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.debug.log.BLog;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerPageData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.media.MediaItem;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.resources.ui.FbTextView;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * This class controls visibility & text of the implicit location footer view
 */
public class ComposerImplicitLocationFooterBarController implements ComposerEventHandler {
  private static final String logTag = ComposerImplicitLocationFooterBarController.class
      .getSimpleName();

  private final Clock clock;
  private final MediaItemMetaDataExtractor metaDataExtractor;
  private final PlacesFeatures placesFeatures;

  private final LazyFooterView<FbTextView> footerView;
  /**
   * Weakly held; a collected provider makes the view hide on the next event.
   */
  private final WeakReference<ComposerDataProviders.ModelDataProvider> dataProviderRef;



  @Inject
  public ComposerImplicitLocationFooterBarController(
      @Assisted @Nonnull LazyFooterView<FbTextView> footerView,
      @Assisted @Nonnull ComposerDataProviders.ModelDataProvider dataProvider,
      PlacesFeatures placesFeatures,
      Clock clock,
      MediaItemMetaDataExtractor metaDataExtractor) {
    this.placesFeatures = placesFeatures;
    this.clock = clock;
    this.metaDataExtractor = metaDataExtractor;
    this.footerView = footerView;
    this.dataProviderRef = new WeakReference<>(dataProvider);
  }

  @Override
  public void onComposerEvent(ComposerEvent event) {
    switch (event) {
      case ON_CREATE_VIEW:
      case ON_DATASET_CHANGE:
        ComposerDataProviders.ModelDataProvider dataProvider = dataProviderRef.get();
        if (dataProvider != null && shouldShow()) {
          footerView.getView().setVisibility(View.VISIBLE);
          // The label read relies on shouldShow having just checked that the implicit location is
          // non-null, so the check must come before this line.
          footerView.getView().setText(
              dataProvider.getModel().composition.getImplicitLocation().label);
        } else {
          footerView.hide();
        }
        break;
    }
  }

  @VisibleForTesting
  boolean shouldShow() {

    ComposerDataProviders.ModelDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider != null) {
      Composition composition = dataProvider.getModel().composition;
      ComposerConfiguration configuration = dataProvider.getModel().configuration;

      // if the location to show is valid
      if (composition.hasValidImplicitLocation()
          && composition.getImplicitLocation() != null

              // ... we have no checkin
          && !composition.hasCheckIn()
          && composition.getTaggedPlace() == null
              // ... & location tagging is allowed
          && !configuration.disableLocationTagging

              // ... & show the button only if no attached photo was taken more than an hour ago.
          && !hasRecentPhotos(dataProvider, clock, metaDataExtractor)

         // ... & this is not an edit post flow
          && (configuration.composerType != ComposerType.EDIT) &&
         // ... & this is not a share composer flow
          (configuration.composerType != ComposerType.SHARE) &&
         // ... & this is not part of the ALbum creation flow
          (configuration.composerType != ComposerType.ALBUM_CREATION)) {

        // Pages the viewer can promote never get the implicit location; in every other case a
        // places feature flag can still hide it.
        ComposerPageData pageData = dataProvider.getModel().pageData;
        if (pageData == null || !pageData.canViewerPromoteForPage) {
          return !placesFeatures.shouldHideImplicitLocation();
        }
      }
    }

    return false;
  }


  /**
   * Returns true as soon as one media item was taken more than 3,600,000 ms before now. For
   * example, with now at 10,000,000 and a capture time of 6,000,000, the gap is 4,000,000, so it
   * returns true. An empty media list returns false.
   */
  private static boolean hasRecentPhotos(
      ComposerDataProviders.ModelDataProvider modelDataProvider,
      Clock mClock,
      MediaItemMetaDataExtractor metaDataExtractor) {
    final long currentTime = mClock.now();

    for (MediaItem mediaItem : modelDataProvider.getModel().composition.getMediaItems()) {
      long photoTakenTime = metaDataExtractor.getTimeTaken(mediaItem);
      // one hour in milliseconds
      if (currentTime - photoTakenTime > 3600000L) {
        return true;
      }
      else if (currentTime < photoTakenTime) {
        // Reached when a capture time is later than the clock; the item is only logged and the
        // loop moves on, so it never counts as old.
        BLog.debug(logTag, "Error currentTime is smaller than Photo timeTaken");
      }
    }

    return false;
  }
}
