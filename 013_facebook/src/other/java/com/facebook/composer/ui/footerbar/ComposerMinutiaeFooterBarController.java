/*
 * Shows, hides and updates the footer's minutiae button, using a weakly held data provider and a
 * capability check. On view creation or a data change, shouldShow() passes the provider's composer
 * type, target type and three flags to the capability. If that check fails the button is hidden.
 * Otherwise it is marked active when the provider returns a minutiae value, made visible, given
 * the click listener, and then has its badge refreshed. The badge step runs only after the button
 * is shown, so it never touches a hidden button.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.capability.ComposerMinutiaeCapability;
import com.facebook.composer.minutiae.view.MinutiaeBadgeView;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.inject.Assisted;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerMinutiaeFooterBarController implements ComposerEventHandler {
    private final ComposerMinutiaeCapability capability;
    private final View.OnClickListener clickListener;
    private final LazyFooterView<BadgeableFooterButton> footerView;
    final ComposerMinutiaeFooterBarController$Listener listener;
    /**
     * Weak reference, so each helper re-reads it and treats null as "do not show", "no minutiae"
     * or "leave badge alone".
     */
    private final WeakReference<ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider> dataProviderRef;

    @Inject
    public ComposerMinutiaeFooterBarController(@Assisted @Nonnull LazyFooterView<BadgeableFooterButton> footerView, @Assisted @Nonnull ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider, @Assisted @Nonnull ComposerMinutiaeFooterBarController$Listener listener, ComposerMinutiaeCapability capability) {
        this.clickListener = new ComposerMinutiaeFooterBarController$1(this);
        this.capability = capability;
        this.dataProviderRef = new WeakReference(dataProvider);
        this.listener = listener;
        this.footerView = footerView;
    }

    @Override
    public void handleEvent(ComposerEvent event) {
        // Any other event is ignored and the button keeps its last state.
        switch (event) {
            case ON_CREATE_VIEW:
            case ON_DATASET_CHANGE:
                if (shouldShow()) {
                    // Active state comes from whether the provider currently returns minutiae, so
                    // removing it on a dataset change clears the highlight.
                    this.footerView.get().setActive(hasMinutiae());
                    this.footerView.get().setVisibility(0);
                    this.footerView.get().setOnClickListener(this.clickListener);
                    // Runs after the button is visible, so the badge view it fetches belongs to a
                    // shown button.
                    updateBadge();
                    return;
                }
                this.footerView.hide();
            default:
        }
    }

    /**
     * If the provider is gone, the badge is left exactly as it was, neither shown nor hidden.
     */
    private void updateBadge() {
        ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider = this.dataProviderRef.get();
        if (dataProvider != null) {
            if (dataProvider.shouldShowBadge()) {
                // The badge view is cast to MinutiaeBadgeView. This assumes the footer button was
                // built with that badge type.
                MinutiaeBadgeView badgeView = (MinutiaeBadgeView) this.footerView.get().getBadgeView();
                badgeView.setData(dataProvider.getBadgeData());
                badgeView.setVisibility(0);
                return;
            }
            // Hidden whenever the provider says no badge, even if it was shown on an earlier
            // refresh.
            this.footerView.get().hideBadge();
        }
    }

    private boolean hasMinutiae() {
        ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider = this.dataProviderRef.get();
        // True only when the provider is present and returns a non-null minutiae value.
        return (dataProvider == null || dataProvider.getMinutiae() == null) ? false : true;
    }

    @VisibleForTesting
    boolean shouldShow() {
        ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider = this.dataProviderRef.get();
        // The capability decides visibility from the five provider values. A cleared provider
        // hides the button without consulting it.
        return dataProvider == null ? false : this.capability.isSupported(dataProvider.getComposerType(), dataProvider.getTargetType(), dataProvider.isMinutiaeEnabled(), dataProvider.hasTaggedPlace(), dataProvider.hasMediaAttachment());
    }
}
