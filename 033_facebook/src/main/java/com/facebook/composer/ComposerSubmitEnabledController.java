/*
 * Decides whether the composer's Submit button is enabled, and whether the user has changed
 * anything, from state read through a DataProvider. isSubmitEnabled branches on composer type
 * first: album creation and share are always enabled, recommendation needs a rating and may need a
 * length check, and sell needs a valid product item. For other types it needs some content, and
 * then either user changes from hasUserContent or attachments. The provider is held weakly, so
 * each check throws a NullPointerException once the provider has been garbage collected; its owner
 * must keep it reachable while this controller is in use.
 */
package com.facebook.composer;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.controller.ReviewLengthController;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.reviews.gating.qe.ReviewComposerRefreshQE;
import com.facebook.reviews.gating.qe.ReviewComposerRefreshQE$Config;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerSubmitEnabledController {
  /**
   * A WeakReference does not keep the provider reachable, which is why every check begins by
   * checking it for null.
   */
  @Nonnull private final WeakReference<ComposerSubmitEnabledController$DataProvider>
    providerRef;
  /**
   * The experiment config is fetched on the first recommendation check and cached by LazyQEConfig
   * after that.
   */
  private final LazyQEConfig<ReviewComposerRefreshQE$Config> experimentConfig;
  private final ReviewLengthController reviewLengthController;

  @Inject
  public ComposerSubmitEnabledController(
      @Assisted @Nonnull ComposerSubmitEnabledController$DataProvider dataProvider,
      QuickExperimentController quickExperimentController,
      ReviewComposerRefreshQE qe,
      ReviewLengthController reviewLengthController) {
    // checkNotNull makes a null provider fail here at construction instead of at the first check.
    this.providerRef = new WeakReference<>(Preconditions.checkNotNull(dataProvider));
    this.experimentConfig = LazyQEConfig.of(quickExperimentController, qe);
    this.reviewLengthController = reviewLengthController;
  }

  /**
   * Returns whether the "Submit" button should be enabled.
   */
  public boolean isSubmitEnabled() {
    // get() returns null after collection; checkNotNull turns that into an exception with this
    // message.
    ComposerSubmitEnabledController$DataProvider dataProvider = Preconditions.checkNotNull(
        providerRef.get(),
        "dataProvider was garbage collected");
    if (dataProvider.getConfiguration().composerType == ComposerType.ALBUM_CREATION) {
      return true;
    }
    if (dataProvider.getConfiguration().composerType == ComposerType.RECOMMENDATION) {
      return isRecommendationReady(dataProvider);
    }
    if (dataProvider.getConfiguration().composerType == ComposerType.SHARE) {
      return true;
    }
    if (dataProvider.getConfiguration().composerType == ComposerType.SELL) {
      return dataProvider.getComposition().hasValidProductItem();
    }
    // An empty composition with no photo URIs being edited and no share preview disables submit,
    // whatever else has changed.
    if (dataProvider.getComposition().isEmpty() &&
        dataProvider.getConfiguration().editPhotoUris.isEmpty() &&
        dataProvider.getShareParams().sharePreview == null) {
      return false;
    }
    // hasUserContent reads the provider again on its own; attachments alone are enough even when
    // nothing else differs from the initial configuration.
    if (hasUserContent() || dataProvider.getComposition().hasAttachments()) {
      return true;
    }
    return false;
  }

  /**
   * Because of short-circuiting, a rating of 0 returns false without touching the experiment.
   * Example: rating 4 with only one flag on is ready whatever the text; with both flags on, the
   * plain status text must pass isValidLength.
   */
  public boolean isRecommendationReady(ComposerSubmitEnabledController$DataProvider dataProvider) {
    // A rating of 0 (none given) is never ready. With both experiment flags on, the text must also
    // pass the length check.
    return dataProvider.getComposition().getRating() != 0 &&
        (!(experimentConfig.get().refreshEnabled &&
        experimentConfig.get().minimumLengthEnabled) ||
        reviewLengthController.isValidLength(dataProvider.getComposition().getPlainStatusText()));
  }

  /**
   * With no initial text, or empty initial text, any non-empty status counts as changed; otherwise
   * any difference counts, so clearing initial text "Hi" to "" is a change.
   */
  private boolean hasTextChanged() {
    ComposerSubmitEnabledController$DataProvider dataProvider = Preconditions.checkNotNull(
        providerRef.get(),
        "dataProvider was garbage collected");
    if (dataProvider.getConfiguration().initialText == null
        || StringUtil.isEmpty(dataProvider.getConfiguration().initialText.getText())) {
      return !StringUtil.isEmpty(dataProvider.getComposition().getStatusText());
    } else {
      return !dataProvider.getConfiguration().initialText.getText().equals(
          dataProvider.getComposition().getStatusText());
    }
  }

  /**
   * Whether there are differences between the user content and the initial configuration
   * of the composer.
   */
  public boolean hasUserContent() {
    ComposerSubmitEnabledController$DataProvider dataProvider = Preconditions.checkNotNull(
        providerRef.get(),
        "dataProvider was garbage collected");
    // Either signal is enough, and the type-specific checks below run only when both are false.
    if (hasTextChanged() || dataProvider.hasPendingChanges()) {
      return true;
    }

    // In EDIT mode, tag changes count only when tag editing is enabled; the composition's tags are
    // compared with the configured minutiae, with-tag and place tags.
    if (dataProvider.getConfiguration().composerType == ComposerType.EDIT) {
      return dataProvider.getConfiguration().isEditTagEnabled &&
          !dataProvider.getComposition().matches(
              dataProvider.getConfiguration().minutiaeObjectTag,
              dataProvider.getConfiguration().withTag,
              dataProvider.getConfiguration().placeTag);
    } else if (dataProvider.getConfiguration().composerType == ComposerType.RECOMMENDATION) {
      // A recommendation counts as changed when its rating differs from the initial rating or when
      // any photo is attached.
      return dataProvider.getComposition().getRating() !=
          dataProvider.getConfiguration().initialRating ||
          dataProvider.getComposition().hasPhotoAttachments();
    } else {
      // Attachments only count outside the photo composer and for non-Open Graph content.
      boolean hasRelevantAttachments = dataProvider.getComposition().hasAttachments() &&
          dataProvider.getConfiguration().composerType != ComposerType.PHOTO &&
          dataProvider.getComposition().getType() != Composition$Type.OPEN_GRAPH_ACTION;
      // For the remaining types, any status text, tagged place, tagged profile, minutiae object or
      // relevant attachment counts. In the photo composer, an empty attachment list also returns
      // true.
      return (dataProvider.getConfiguration().composerType == ComposerType.PHOTO &&
                dataProvider.getComposition().getAttachments().isEmpty()) ||
          !dataProvider.getComposition().getStatusText().isEmpty() ||
          dataProvider.getComposition().getTaggedPlace() != null ||
          !dataProvider.getComposition().getTaggedProfiles().isEmpty() ||
          dataProvider.getComposition().getMinutiaeObject() != null ||
          hasRelevantAttachments;
    }
  }
}
