/*
 * Shows, hides and styles the footer's add-photo button from a weakly held data provider and a
 * photo capability check. When the view is created or the data changes, the button is hidden if
 * the provider is gone or the capability reports no support. Otherwise it gets an accessibility
 * label, an icon chosen by whether a photo is attached, visibility and the shared click listener.
 * Other events are ignored.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.capability.ComposerPhotoCapability;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.inject.Assisted;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerPhotoFooterBarController implements ComposerEventHandler {
    private final ComposerPhotoCapability capability;
    private final View.OnClickListener clickListener;
    private final LazyFooterView<ImageButton> footerView;
    final ComposerPhotoFooterBarController$Listener listener;
    private final Resources resources;
    /**
     * Weak reference. handleEvent and shouldShow each fetch it separately and treat null as
     * "hide".
     */
    private final WeakReference<ComposerPhotoFooterBarController$PhotoFooterDataProvider> dataProviderRef;

    @Inject
    public ComposerPhotoFooterBarController(@Assisted @Nonnull LazyFooterView<ImageButton> footerView, @Assisted @Nonnull ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider, @Assisted @Nonnull ComposerPhotoFooterBarController$Listener listener, ComposerPhotoCapability capability, Resources resources) {
        this.clickListener = new ComposerPhotoFooterBarController$1(this);
        this.footerView = footerView;
        this.resources = resources;
        this.dataProviderRef = new WeakReference(dataProvider);
        this.listener = listener;
        this.capability = capability;
    }

    @Override
    public void handleEvent(ComposerEvent event) {
        ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider;
        switch (event) {
            case ON_CREATE_VIEW:
            case ON_DATASET_CHANGE:
                dataProvider = this.dataProviderRef.get();
                // The provider is read here and again inside shouldShow(). Either read coming back
                // null hides the button.
                if (dataProvider == null || !shouldShow()) {
                    this.footerView.hide();
                    return;
                }
                // The description is reset on every refresh, so it stays correct after the view is
                // recreated.
                this.footerView.get().setContentDescription(this.resources.getString(R.string.accessibility_composer_add_photo));
                // The icon switches to the active drawable while a photo is attached and back when
                // it is removed.
                this.footerView.get().setImageResource(dataProvider.isPhotoAttached() ? R.drawable.composer_photo_active : R.drawable.composer_photo_button);
                // 0 is View.VISIBLE. This undoes an earlier hide().
                this.footerView.get().setVisibility(0);
                this.footerView.get().setOnClickListener(this.clickListener);
                return;
            default:
                return;
        }
    }

    @VisibleForTesting
    boolean shouldShow() {
        ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider = this.dataProviderRef.get();
        if (dataProvider == null) {
            return false;
        }
        // The capability's support object gets the composer type, target type and three readiness
        // flags, and only its isSupported() result is used.
        return this.capability.getSupport(dataProvider.getComposerType(), dataProvider.getTargetType(), dataProvider.hasPendingMedia(), dataProvider.isReadyToPost(), dataProvider.isPostable()).isSupported();
    }
}
