/*
 * Controls the footer's tag-people button: whether it shows, which icons it uses, whether it is
 * active, and a badge with the number of predicted tags. The composer model is read through a weak
 * reference on each event, and any cleared reference hides the button or skips the badge. For
 * share composers, visibility also depends on a quick experiment: exposure is logged whenever that
 * path is checked, and the config is loaded once and then reused. The constructor registers a tip
 * controller for the tag-people-for-check-in tip with the TipManager. That controller reads this
 * object's context, footer view, provider and listener when it shows its tooltip.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.abtest.ShareComposerTaggingQuickExperiment;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.tip.Tip;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.tagging.conversion.annotation.IsComposerTaggingBadgeEnabled;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class ComposerTagPeopleFooterBarController implements ComposerEventHandler {
    /**
     * Loaded lazily by ensureConfigLoaded() and then reused for the life of this controller.
     */
    private ShareComposerTaggingQuickExperiment.Config config;
    private final View.OnClickListener clickListener = new ComposerTagPeopleFooterBarController$1(this);
    final Context context;
    WeakReference<ComposerCheckInFooterBarController$CheckInFooterDataProvider> checkInProviderRef;
    final WeakReference<ComposerDataProviders$ModelDataProvider> dataProviderRef;
    final LazyFooterView<BadgeableFooterButton> footerView;
    final ComposerTagPeopleFooterBarController$Listener listener;
    private final MediaItemMetaDataExtractor metaDataExtractor;
    /**
     * Gate for the predicted-tag badge. Only TriState.YES lets the badge count predicted tags.
     */
    private final Provider<TriState> triStateProvider;
    private final PreFilledTagQEManager preFilledTagManager;
    private final ShareComposerTaggingQuickExperiment taggingExperiment;
    private final QuickExperimentController experimentController;

    @Inject
    public ComposerTagPeopleFooterBarController(@Assisted @Nonnull TipManager tipManager, @Assisted @Nonnull LazyFooterView<BadgeableFooterButton> lazyFooterView, @Assisted @Nonnull ComposerDataProviders$ModelDataProvider dataProvider, @Assisted @Nonnull ComposerTagPeopleFooterBarController$Listener listener, @Assisted @Nonnull ComposerCheckInFooterBarController$CheckInFooterDataProvider checkInProvider, Context context, PreFilledTagQEManager preFilledTagManager, MediaItemMetaDataExtractor metaDataExtractor, @IsComposerTaggingBadgeEnabled Provider<TriState> isComposerTaggingBadgeEnabled, ShareComposerTaggingQuickExperiment taggingExperiment, QuickExperimentController experimentController) {
        this.checkInProviderRef = new WeakReference(checkInProvider);
        this.context = context;
        this.taggingExperiment = taggingExperiment;
        this.experimentController = experimentController;
        this.preFilledTagManager = preFilledTagManager;
        this.dataProviderRef = new WeakReference(dataProvider);
        this.listener = listener;
        this.footerView = lazyFooterView;
        this.metaDataExtractor = metaDataExtractor;
        this.triStateProvider = isComposerTaggingBadgeEnabled;
        // Called last, after every field the tip controller reads has been assigned.
        registerTip(tipManager);
    }

    @Override
    public void handleEvent(ComposerEvent event) {
        // Face detection finishing also triggers a refresh, so the predicted-tag badge can change
        // once detection results exist.
        switch (event) {
            case ON_CREATE_VIEW:
            case ON_DATASET_CHANGE:
            case ON_FACE_DETECTION_COMPLETE:
                if (shouldShowTagButton()) {
                    // With prefilled tags enabled, the button switches to the auto-tag icon pair.
                    // Otherwise the button keeps its default icons.
                    if (this.preFilledTagManager.isEnabled()) {
                        this.footerView.get().setActiveResourceId(R.drawable.composer_auto_tag_active);
                        this.footerView.get().setInactiveResourceId(R.drawable.composer_auto_tag_inactive);
                    }
                    // Active when the composition already has at least one tagged user.
                    this.footerView.get().setActive(hasTaggedPeople());
                    this.footerView.get().setVisibility(0);
                    this.footerView.get().setOnClickListener(this.clickListener);
                    // Runs after the button is shown, so the badge is refreshed only for a visible
                    // button.
                    updateTagBadge();
                    return;
                }
                this.footerView.hide();
            default:
        }
    }

    private void updateTagBadge() {
        ComposerDataProviders$ModelDataProvider dataProvider = this.dataProviderRef.get();
        if (dataProvider != null) {
            ComposerModel model = dataProvider.getModel();
            // Example: prefilled tags off, an undirected target, the badge provider returning YES
            // and a taggable model give true. A GROUP target, or the provider returning NO or
            // UNSET, gives false.
            boolean showPredictedTags = (this.preFilledTagManager.isEnabled() || model.targetData.targetType == TargetType.GROUP || this.triStateProvider.get() != TriState.YES || !model.isTaggable) ? false : true;
            // With predicted tags off the count is forced to 0, which hides the badge below.
            int numTags = showPredictedTags ? this.metaDataExtractor.countPredictedTags(model.composition.getAttachments()) : 0;
            if (numTags == 0) {
                this.footerView.get().hideBadge();
                return;
            }
            TextView tagBadgeView = (TextView) this.footerView.get().getBadgeView();
            tagBadgeView.setVisibility(0);
            // Example: 3 predicted tags across the attachments shows the badge with the text "3".
            tagBadgeView.setText(String.valueOf(numTags));
        }
    }

    private void registerTip(TipManager tipManager) {
        tipManager.register(Tip.TAG_PEOPLE_FOR_CHECKIN, new ComposerTagPeopleFooterBarController$2(this));
    }

    final boolean hasTaggedPeople() {
        ComposerDataProviders$ModelDataProvider dataProvider = this.dataProviderRef.get();
        // A cleared provider counts as no tagged people, which leaves the button inactive.
        return dataProvider != null ? !dataProvider.getModel().composition.getTaggedUsers().isEmpty() : false;
    }

    @VisibleForTesting
    boolean shouldShowTagButton() {
        ComposerDataProviders$ModelDataProvider dataProvider = this.dataProviderRef.get();
        if (dataProvider == null) {
            return false;
        }
        ComposerModel model = dataProvider.getModel();
        ComposerConfiguration composerConfiguration = model.configuration;
        ComposerTargetData targetData = model.targetData;
        // Page targets never get the button. Edits get it only when tag editing is enabled in the
        // configuration.
        if (targetData.isPageTarget() || (composerConfiguration.composerType == ComposerType.EDIT && !model.configuration.isEditTagEnabled)) {
            return false;
        }
        // The model must be taggable, and album creation and sell composers are excluded outright.
        if (!model.isTaggable || composerConfiguration.composerType == ComposerType.ALBUM_CREATION || composerConfiguration.composerType == ComposerType.SELL) {
            return false;
        }
        // Shares take the experiment path. Every other remaining composer type shows the button.
        if (composerConfiguration.composerType == ComposerType.SHARE) {
            return shouldShowTagForShare(composerConfiguration, targetData, model);
        }
        return true;
    }

    // Tagging on shares is gated by the share tagging experiment.
    private boolean shouldShowTagForShare(ComposerConfiguration composerConfiguration, ComposerTargetData targetData, ComposerModel composerModel) {
        // Throws IllegalArgumentException if called for any composer type other than SHARE.
        Preconditions.checkArgument(composerConfiguration.composerType == ComposerType.SHARE);
        boolean isAllowTagging = false;
        // Only undirected and user targets reach the experiment, so exposure is never logged for
        // other targets.
        if (targetData.targetType == TargetType.UNDIRECTED || targetData.targetType == TargetType.USER) {
            // Exposure is logged on every check of an eligible share, that is, on every refresh
            // event that gets here.
            this.experimentController.markExposure((BaseQuickExperiment) this.taggingExperiment);
            // Must run before config is read; until then the field is null.
            ensureConfigLoaded();
            // A disabled experiment hides the button regardless of allowTagging.
            if (!this.config.isEnabled()) {
                return false;
            }
            // Both the experiment's allowTagging and the model's taggable flag must hold to show
            // the button.
            if (this.config.allowTagging && composerModel.isTaggable) {
                isAllowTagging = true;
            }
            return isAllowTagging;
        }
        return false;
    }

    private void ensureConfigLoaded() {
        // Fetched only once, so any later change to the experiment config is not seen by this
        // controller.
        if (this.config == null) {
            this.config = (ShareComposerTaggingQuickExperiment.Config) this.experimentController.getConfig((BaseQuickExperiment) this.taggingExperiment);
        }
    }
}
