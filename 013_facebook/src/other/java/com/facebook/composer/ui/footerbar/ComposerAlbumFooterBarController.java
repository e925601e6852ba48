/*
 * Shows, hides and styles the footer's add-to-album button, using the composer model read through
 * a weakly held data provider. When the view is created or the data changes, canAttachToAlbum()
 * decides whether the button is visible. isAlbumActive() then picks the icon: the active icon once
 * the composition has an album. Clicks go to a listener object built once in the constructor. No
 * state is kept between events, so each refresh reads the model again.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerAlbumFooterBarController implements ComposerEventHandler {
    private final View.OnClickListener clickListener;
    private final LazyFooterView<ImageButton> footerView;
    final ComposerAlbumFooterBarController$Listener listener;
    private final Resources resources;
    /**
     * Held weakly, so this controller does not keep the provider alive; each query null-checks it
     * and treats a cleared provider as "cannot attach" or "no album".
     */
    private final WeakReference<ComposerDataProviders$ModelDataProvider> dataProviderRef;

    @Inject
    public ComposerAlbumFooterBarController(@Assisted @Nonnull LazyFooterView<ImageButton> footerView, @Assisted @Nonnull ComposerDataProviders$ModelDataProvider dataProvider, @Assisted @Nonnull ComposerAlbumFooterBarController$Listener listener, Resources resources) {
        // Built once and set on the button each time it is shown, so every refresh reuses the same
        // listener instance.
        this.clickListener = new ComposerAlbumFooterBarController$1(this);
        this.resources = resources;
        this.dataProviderRef = new WeakReference(dataProvider);
        this.listener = listener;
        this.footerView = footerView;
    }

    @Override
    public void handleEvent(ComposerEvent event) {
        // Both events run the same refresh. Every other event leaves the button unchanged.
        switch (event) {
            case ON_CREATE_VIEW:
            case ON_DATASET_CHANGE:
                if (canAttachToAlbum()) {
                    this.footerView.get().setContentDescription(this.resources.getString(R.string.accessibility_composer_add_photo_to_album));
                    // The icon tracks whether an album is already chosen, so it updates on every
                    // dataset change.
                    this.footerView.get().setImageResource(isAlbumActive() ? R.drawable.composer_album_active : R.drawable.composer_album_button);
                    // 0 is View.VISIBLE. The button is shown again after an earlier hide().
                    this.footerView.get().setVisibility(0);
                    this.footerView.get().setOnClickListener(this.clickListener);
                    return;
                }
                // Falls through to default, which does nothing, so hiding is the last step for
                // these events.
                this.footerView.hide();
            default:
        }
    }

    private boolean isAlbumActive() {
        ComposerDataProviders$ModelDataProvider dataProvider = this.dataProviderRef.get();
        // A cleared provider reads as no album, giving the inactive icon.
        return dataProvider == null ? false : dataProvider.getModel().composition.hasAlbum();
    }

    @VisibleForTesting
    boolean canAttachToAlbum() {
        ComposerDataProviders$ModelDataProvider dataProvider = this.dataProviderRef.get();
        if (dataProvider == null) {
            return false;
        }
        // Example: an EDIT composer with isEditTagEnabled, undirected target, media attached,
        // NORMAL publish mode and no promote data gives true. The same post with a promotion
        // budget of 5 gives false, because only budgets of zero or less pass.
        ComposerModel model = dataProvider.getModel();
        ComposerConfiguration composerConfiguration = model.configuration;
        ComposerTargetData targetData = model.targetData;
        // Only plain posts (or edits that allow tagging) to an undirected or page target can go into an album.
        return ((composerConfiguration.composerType != ComposerType.EDIT || composerConfiguration.isEditTagEnabled) && composerConfiguration.composerType != ComposerType.SHARE && composerConfiguration.composerType != ComposerType.ALBUM_CREATION && composerConfiguration.composerType != ComposerType.SELL && ((targetData.targetType == TargetType.UNDIRECTED || targetData.isPageTarget()) && model.composition.hasMediaAttachments() && !composerConfiguration.disableAttachToAlbum && !model.composition.hasShareAttachment() && model.composition.getPublishMode() == PublishMode.NORMAL && (model.composition.getPromoteData() == null || PagesPromotionHelper.getBudget(model.composition.getPromoteData()) <= 0))) ? true : false;
    }
}
