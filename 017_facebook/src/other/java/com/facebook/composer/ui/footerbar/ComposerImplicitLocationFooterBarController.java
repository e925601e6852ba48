/*
 * Shows an implicit location label in the composer footer when no explicit place is set and every
 * other condition allows it. updateView calls shouldShowLocation, which combines composition and
 * configuration flags, page promotion data, a places feature check and photo age. If all of these
 * pass, the label text comes from the composition's implicit location. hasStalePhotos compares
 * each attached media item's capture time with the current time, using the injected clock and
 * metadata extractor. The data provider is held weakly, and a collected provider hides the label.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;

import com.facebook.common.time.Clock;
import com.facebook.composer.attachments.AttachmentUtils;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.event.ComposerEvent;
import com.facebook.composer.model.Composition;
import com.facebook.debug.log.BLog;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.media.MediaItem;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.resources.ui.FbTextView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerImplicitLocationFooterBarController extends ComposerFooterBarControllerBase {
    /**
     * Used only as the log tag when a photo's capture time is later than the clock.
     */
    private static final String TAG = ComposerImplicitLocationFooterBarController.class.getSimpleName();
    private static final ImmutableList<ComposerEvent> events = ImmutableList.of(ComposerEvent.ON_FIRST_DRAW, ComposerEvent.ON_DATASET_CHANGE);
    private final LazyFooterView<FbTextView> footerView;
    /**
     * Weak, so the controller does not keep the provider alive; shouldShowLocation treats a null
     * result as "hide".
     */
    private final WeakReference<ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider> providerRef;
    private final PlacesFeatures placesFeatures;
    private final Clock clock;
    private final MediaItemMetaDataExtractor metaDataExtractor;

    @Inject
    public ComposerImplicitLocationFooterBarController(
            @Assisted @Nonnull LazyFooterView<FbTextView> lazyFooterView,
            @Assisted @Nonnull ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider,
            PlacesFeatures placesFeatures,
            Clock clock,
            MediaItemMetaDataExtractor metaDataExtractor) {
        this.placesFeatures = placesFeatures;
        this.clock = clock;
        this.metaDataExtractor = metaDataExtractor;
        this.footerView = lazyFooterView;
        this.providerRef = new WeakReference<>(dataProvider);
    }

    @Override
    protected final ImmutableList<ComposerEvent> getEvents() {
        return events;
    }

    @Override
    public final void updateView() {
        // Any failing condition hides the label, so the implicit location read below is only
        // reached when it is known to be non-null.
        if (!shouldShowLocation()) {
            footerView.hide();
            return;
        }

        footerView.getView().setVisibility(View.VISIBLE);
        // shouldShowLocation already saw a non-null provider, but the weak reference is read again
        // here; checkNotNull throws with this message if the provider was collected in between.
        ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider = Preconditions.checkNotNull(providerRef.get(), "dataProvider was garbage collected");
        footerView.getView().setText(dataProvider.getComposition().getImplicitLocation().label);
    }

    @VisibleForTesting
    private boolean shouldShowLocation() {
        ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider = providerRef.get();
        if (dataProvider == null) {
            return false;
        }

        Composition composition = dataProvider.getComposition();
        ComposerConfiguration configuration = dataProvider.getConfiguration();

        // Every condition must hold. An implicit location must exist and must not be disabled in
        // the composition. No explicit place may be set, and the configuration must not disable
        // implicit location. No stale photo may be attached. The composer must be neither edit nor
        // share. The viewer must not be able to promote the page, or there is no page data. The
        // places feature must not hide it.
        return composition.getImplicitLocation() != null &&
                !composition.isLocationDisabled() &&
                composition.getPlace() == null &&
                !configuration.isImplicitLocationDisabled() &&
                !hasStalePhotos(dataProvider, clock, metaDataExtractor) &&
                configuration.getComposerType() != ComposerType.EDIT &&
                configuration.getComposerType() != ComposerType.SHARE &&
                (dataProvider.getPageData() == null || !dataProvider.getPageData().canViewerPromoteForPage) &&
                !placesFeatures.shouldHideImplicitLocation();
    }

    // True if any attached photo was taken more than an hour ago.
    private static boolean hasStalePhotos(
            ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider dataProvider, Clock clock, MediaItemMetaDataExtractor metaDataExtractor) {
        // Read once, so every item is compared with the same instant.
        long currentTime = clock.now();
        for (MediaItem item : AttachmentUtils.getMediaItems(dataProvider.getComposition().getAttachments())) {
            long timeTaken = metaDataExtractor.getTimeTaken(item);
            // 3600000 ms is one hour. For example, a photo taken 90 minutes ago gives a difference
            // of 5400000, which exceeds the limit and returns true at once.
            if ((currentTime - timeTaken) > 3600000L) {
                return true;
            }

            // A capture time in the future gives a negative difference, so that photo never counts
            // as stale; it is only logged and the loop continues.
            if (currentTime < timeTaken) {
                BLog.error(TAG, "Error currentTime is smaller than Photo timeTaken");
            }
        }
        return false;
    }
}
