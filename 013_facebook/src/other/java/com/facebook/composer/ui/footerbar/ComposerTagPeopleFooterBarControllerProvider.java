/*
 * Assisted factory for ComposerTagPeopleFooterBarController. The caller supplies the tip manager,
 * the badgeable footer view, the model provider, the listener and the check-in data provider. The
 * remaining dependencies are filled in from injection: the Context, the pre-filled-tag experiment
 * manager, a media metadata extractor, the tagging-badge flag provider, the share-tagging
 * experiment and the experiment controller.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders.ModelDataProvider;
import com.facebook.composer.abtest.ShareComposerTaggingQuickExperiment;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.tagging.conversion.annotation.IsComposerTaggingBadgeEnabled;

import javax.annotation.Nonnull;

public class ComposerTagPeopleFooterBarControllerProvider extends
    AbstractAssistedProvider<ComposerTagPeopleFooterBarController> {
  public ComposerTagPeopleFooterBarController create(
          @Nonnull TipManager tipManager,
          @Nonnull LazyFooterView<BadgeableFooterButton> footerView,
          @Nonnull ModelDataProvider modelProvider,
          @Nonnull ComposerTagPeopleFooterBarController.Listener listener,
          @Nonnull ComposerCheckInFooterBarController.CheckInFooterDataProvider checkInDataProvider) {
    // Arguments are positional and must follow the controller constructor's order. The
    // tagging-badge flag is passed as a Provider, so it is resolved whenever the controller reads
    // it rather than once here.
    return new ComposerTagPeopleFooterBarController(
        tipManager,
        footerView,
        modelProvider,
        listener,
        checkInDataProvider,
        getInstance(Context.class),
        PreFilledTagQEManager.getInstance(this),
        MediaItemMetaDataExtractor.getInstance(this),
        getProviderWithAnnotation(TriState.class, IsComposerTaggingBadgeEnabled.class),
        ShareComposerTaggingQuickExperiment.getInstance(this),
        getInstance(QuickExperimentController.class));
  }
}
