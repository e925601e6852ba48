/*
 * Assisted factory for FooterElementsListFactory. The caller supplies the model provider, tip
 * manager, button listeners, root layout and the minutiae, check-in and photo data providers. This
 * class adds every controller provider, the WindowManager, Resources and Product from injection.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.composer.ComposerDataProviders.ModelDataProvider;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.config.application.Product;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.widget.CustomRelativeLayout;

import javax.annotation.Nonnull;

public class FooterElementsListFactoryProvider extends AbstractAssistedProvider<FooterElementsListFactory> {
  /**
   * The parameter named dataProvider is the minutiae data provider and lands in the factory's
   * minutiaeDataProvider slot.
   */
  public FooterElementsListFactory create(
      @Nonnull ModelDataProvider modelProvider,
      @Nonnull TipManager tipManager,
      @Nonnull ComposerPhotoFooterBarController.Listener photoListener,
      @Nonnull ComposerAlbumFooterBarController.Listener albumListener,
      @Nonnull ComposerTagPeopleFooterBarController.Listener tagPeopleListener,
      @Nonnull ComposerMinutiaeFooterBarController.Listener minutiaeListener,
      @Nonnull ComposerCheckInFooterBarController.Listener checkInListener,
      @Nonnull ComposerScheduleFooterBarController.Listener scheduleListener,
      @Nonnull ComposerBoostFooterBarController.Listener boostListener,
      @Nonnull ComposerPublishModeFooterBarController.Listener publishModeListener,
      @Nonnull CustomRelativeLayout rootLayout,
      @Nonnull ComposerMinutiaeFooterBarController.MinutiaeFooterBarDataProvider dataProvider,
      @Nonnull ComposerCheckInFooterBarController.CheckInFooterDataProvider checkInDataProvider,
      @Nonnull ComposerPhotoFooterBarController.PhotoFooterDataProvider photoDataProvider) {

    // Each create call builds a new factory with its own empty handler cache. Calling
    // getFooterHandlers on a second factory for the same root layout would look up the footer stub
    // again, after the first factory's inflation has already removed it. The arguments are
    // positional and must match the constructor's order exactly.
    return new FooterElementsListFactory(
        modelProvider,
        tipManager,
        photoListener,
        albumListener,
        tagPeopleListener,
        minutiaeListener,
        checkInListener,
        scheduleListener,
        boostListener,
        publishModeListener,
        rootLayout,
        dataProvider,
        checkInDataProvider,
        photoDataProvider,
        getInstance(ComposerPhotoFooterBarControllerProvider.class),
        getInstance(ComposerAlbumFooterBarControllerProvider.class),
        getInstance(ComposerTagPeopleFooterBarControllerProvider.class),
        getInstance(ComposerMinutiaeFooterBarControllerProvider.class),
        getInstance(ComposerCheckInFooterBarControllerProvider.class),
        getInstance(ComposerScheduleFooterBarControllerProvider.class),
        getInstance(ComposerImplicitLocationFooterBarControllerProvider.class),
        getInstance(ComposerBoostFooterBarControllerProvider.class),
        getInstance(ComposerPublishModeFooterBarControllerProvider.class),
        WindowManagerMethodAutoProvider.getWindowManager(this),
        ResourcesMethodAutoProvider.getInstance(this),
        getInstance(Product.class));
  }
}
