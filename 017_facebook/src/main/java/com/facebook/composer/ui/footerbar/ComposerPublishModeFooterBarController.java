/*
 * Shows or hides the composer's publish-mode footer button. updateView first asks
 * shouldShowPublishMode, which reads current state from a weakly held data provider. If every
 * condition holds, updateView fills in the button's description, icon, visibility and click
 * handler; otherwise it hides the lazy footer view. getEvents names the two composer events, first
 * draw and dataset change, that this controller reacts to. The click handler is built with a
 * reference to this controller.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerPublishModeFooterBarController extends ComposerFooterBarControllerBase {
    /**
     * Returned by getEvents; it never changes, so one static list is shared by every instance.
     */
    private static final ImmutableList<ComposerEvent> events = ImmutableList.of(ComposerEvent.ON_FIRST_DRAW, ComposerEvent.ON_DATASET_CHANGE);
    private final LazyFooterView<ImageButton> footerView;
    /**
     * Held weakly so this controller does not keep the provider alive; each read must handle a
     * null result, which counts as "do not show".
     */
    private final WeakReference<ComposerPublishModeFooterBarController$PublishModeFooterDataProvider> providerRef;
    private final Resources resources;
    final ComposerPublishModeFooterBarController$Listener listener;
    /**
     * Created once per controller and reattached on each visible update, so repeated updates do
     * not allocate new handlers.
     */
    private final View.OnClickListener clickListener = new ComposerPublishModeFooterBarController$1(this);

    @Inject
    public ComposerPublishModeFooterBarController(
            @Assisted @Nonnull LazyFooterView<ImageButton> lazyFooterView,
            @Assisted @Nonnull ComposerPublishModeFooterBarController$PublishModeFooterDataProvider dataProvider,
            @Assisted @Nonnull ComposerPublishModeFooterBarController$Listener listener,
            Resources resources) {
        this.footerView = lazyFooterView;
        this.providerRef = new WeakReference<>(dataProvider);
        this.listener = listener;
        this.resources = resources;
    }

    @Override
    protected final ImmutableList<ComposerEvent> getEvents() {
        return events;
    }

    @Override
    public final void updateView() {
        // Any failing condition, including a collected provider, hides the button and skips the
        // setup below.
        if (!shouldShowPublishMode()) {
            footerView.hide();
            return;
        }

        // Every property is reapplied on each visible update, so a button hidden by an earlier
        // update is made visible again.
        ImageButton cachedGlyphButton = footerView.getView();
        cachedGlyphButton.setContentDescription(resources.getString(R.string.accessibility_composer_publish_mode));
        cachedGlyphButton.setImageResource(R.drawable.three_dots_grey_l);
        cachedGlyphButton.setVisibility(View.VISIBLE);
        cachedGlyphButton.setOnClickListener(clickListener);
    }

    @VisibleForTesting
    private boolean shouldShowPublishMode() {
        // A null here means the provider was garbage collected, and the button stays hidden.
        ComposerPublishModeFooterBarController$PublishModeFooterDataProvider dataProvider = providerRef.get();
        if (dataProvider == null) {
            return false;
        }
        ComposerTargetData targetData = dataProvider.getTargetData();
        Composition composition = dataProvider.getComposition();
        ComposerShareParams shareParams = dataProvider.getShareParams();
        ComposerConfiguration configuration = dataProvider.getConfiguration();
        // Five conditions must all hold. An edit composer shows the button only when publish mode
        // is editable. The target must support the selector. The share params must carry no
        // shareable item. No target album may be set. Any budget recommendation must have a zero
        // amount. For example, a recommendation whose budget amount is 0 still allows the button,
        // while any nonzero amount hides it.
        return (configuration.getComposerType() != ComposerType.EDIT || configuration.isPublishModeEditable()) &&
                targetData.supportsPublishModeSelector() &&
                (shareParams == null || shareParams.shareable == null) &&
                !composition.hasTargetAlbum() &&
                (composition.getBudgetRecommendation() == null || PagesPromotionHelper.getBudgetAmount(composition.getBudgetRecommendation()) == 0L);
    }
}
