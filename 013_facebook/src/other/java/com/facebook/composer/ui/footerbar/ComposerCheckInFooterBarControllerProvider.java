/*
 * Creates a ComposerCheckInFooterBarController from the caller's tip manager, lazily inflated
 * badge button, photo and check-in data providers and listener. It adds the Context, the share
 * tagging experiment, the quick-experiment controller and the network manager from the injector.
 * Because the controller registers its tip during construction, each call registers a tip with the
 * given TipManager.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.composer.abtest.ShareComposerTaggingQuickExperiment;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerCheckInFooterBarControllerProvider extends AbstractAssistedProvider<ComposerCheckInFooterBarController> {
  public ComposerCheckInFooterBarController createController(@Nonnull TipManager tipManager, @Nonnull LazyFooterView<BadgeableFooterButton> footerView, @Nonnull ComposerPhotoFooterBarController.PhotoFooterDataProvider photoProvider, @Nonnull ComposerCheckInFooterBarController.Listener listener, @Nonnull ComposerCheckInFooterBarController.CheckInFooterDataProvider checkInProvider) {
    return new ComposerCheckInFooterBarController(
      tipManager,
      footerView,
      photoProvider,
      listener,
      checkInProvider,
      (Context) getInstance(Context.class),
      (ShareComposerTaggingQuickExperiment) ShareComposerTaggingQuickExperiment.getInstance(this),
      (QuickExperimentController) getInstance(QuickExperimentController.class),
      (FbNetworkManager) FbNetworkManager.getInstance(this));
  }
}
