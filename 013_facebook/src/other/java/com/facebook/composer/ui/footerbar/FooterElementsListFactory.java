/*
 * Builds the composer footer bar lazily and returns one event-handler controller per button. The
 * first getFooterHandlers call picks a footer layout by product, inflates the footer ViewStub
 * inside the root layout and computes one shared button width. It then looks for each button stub
 * in that layout, wraps every stub it finds in a LazyFooterView and asks the matching controller
 * provider for a controller. The handlers are cached in an immutable list that later calls return.
 * The constructor only stores callbacks, data providers and injected providers; no view work
 * happens until that first call.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.common.util.FindViewUtil;
import com.facebook.composer.ComposerDataProviders.ModelDataProvider;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.config.application.Product;
import com.facebook.inject.Assisted;
import com.facebook.widget.CustomRelativeLayout;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FooterElementsListFactory {

  private final ModelDataProvider modelProvider;
  private final TipManager tipManager;
  private final ComposerPhotoFooterBarController.Listener photoListener;
  private final ComposerAlbumFooterBarController.Listener albumListener;
  private final ComposerTagPeopleFooterBarController.Listener tagPeopleListener;
  private final ComposerMinutiaeFooterBarController.Listener minutiaeListener;
  private final ComposerCheckInFooterBarController.Listener checkInListener;
  private final ComposerScheduleFooterBarController.Listener scheduleListener;
  private final ComposerBoostFooterBarController.Listener boostListener;
  private final ComposerPublishModeFooterBarController.Listener publishModeListener;
  private final ComposerMinutiaeFooterBarController.MinutiaeFooterBarDataProvider minutiaeDataProvider;
  private final ComposerPhotoFooterBarController.PhotoFooterDataProvider photoDataProvider;
  private final CustomRelativeLayout rootLayout;
  private final ComposerCheckInFooterBarController.CheckInFooterDataProvider checkInDataProvider;
  private final ComposerPhotoFooterBarControllerProvider photoProvider;
  private final ComposerAlbumFooterBarControllerProvider albumProvider;
  private final ComposerTagPeopleFooterBarControllerProvider tagPeopleProvider;
  private final ComposerMinutiaeFooterBarControllerProvider minutiaeProvider;
  private final ComposerCheckInFooterBarControllerProvider checkInProvider;
  private final ComposerScheduleFooterBarControllerProvider scheduleProvider;
  private final ComposerBoostFooterBarControllerProvider boostProvider;
  private final ComposerPublishModeFooterBarControllerProvider publishModeProvider;
  /**
   * Assigned only in the constructor, like the final fields around it.
   */
  private ComposerImplicitLocationFooterBarControllerProvider implicitLocationProvider;
  private final WindowManager windowManager;
  private final Resources resources;
  /**
   * Null until the first getFooterHandlers call. This null check is what guards against inflating
   * twice.
   */
  private ImmutableList<ComposerEventHandler> footerHandlers;
  private Product product;

  /**
   * The assisted arguments come from the caller through FooterElementsListFactoryProvider.create,
   * and the rest are injected. Nothing here touches views.
   */
  @Inject
  public FooterElementsListFactory(
      @Assisted @Nonnull ModelDataProvider modelProvider,
      @Assisted @Nonnull TipManager tipManager,
      @Assisted @Nonnull ComposerPhotoFooterBarController.Listener photoListener,
      @Assisted @Nonnull ComposerAlbumFooterBarController.Listener albumListener,
      @Assisted @Nonnull ComposerTagPeopleFooterBarController.Listener tagPeopleListener,
      @Assisted @Nonnull ComposerMinutiaeFooterBarController.Listener minutiaeListener,
      @Assisted @Nonnull ComposerCheckInFooterBarController.Listener checkInListener,
      @Assisted @Nonnull ComposerScheduleFooterBarController.Listener scheduleListener,
      @Assisted @Nonnull ComposerBoostFooterBarController.Listener boostListener,
      @Assisted @Nonnull ComposerPublishModeFooterBarController.Listener publishModeListener,
      @Assisted @Nonnull CustomRelativeLayout rootLayout,
      @Assisted @Nonnull ComposerMinutiaeFooterBarController.MinutiaeFooterBarDataProvider minutiaeDataProvider,
      @Assisted @Nonnull ComposerCheckInFooterBarController.CheckInFooterDataProvider checkInDataProvider,
      @Assisted @Nonnull ComposerPhotoFooterBarController.PhotoFooterDataProvider photoDataProvider,
      ComposerPhotoFooterBarControllerProvider photoProvider,
      ComposerAlbumFooterBarControllerProvider albumProvider,
      ComposerTagPeopleFooterBarControllerProvider tagPeopleProvider,
      ComposerMinutiaeFooterBarControllerProvider minutiaeProvider,
      ComposerCheckInFooterBarControllerProvider checkInProvider,
      ComposerScheduleFooterBarControllerProvider scheduleProvider,
      ComposerImplicitLocationFooterBarControllerProvider implicitLocationProvider,
      ComposerBoostFooterBarControllerProvider boostProvider,
      ComposerPublishModeFooterBarControllerProvider publishModeProvider,
      WindowManager windowManager,
      Resources resources,
      Product product) {

    this.modelProvider = modelProvider;
    this.tipManager = tipManager;
    this.photoListener = photoListener;
    this.tagPeopleListener = tagPeopleListener;
    this.checkInListener = checkInListener;
    this.albumListener = albumListener;
    this.minutiaeListener = minutiaeListener;
    this.scheduleListener = scheduleListener;
    this.boostListener = boostListener;
    this.publishModeListener = publishModeListener;
    this.minutiaeDataProvider = minutiaeDataProvider;
    this.photoDataProvider = photoDataProvider;
    this.rootLayout = rootLayout;
    this.checkInDataProvider = checkInDataProvider;
    this.photoProvider = photoProvider;
    this.albumProvider = albumProvider;
    this.tagPeopleProvider = tagPeopleProvider;
    this.minutiaeProvider = minutiaeProvider;
    this.checkInProvider = checkInProvider;
    this.scheduleProvider = scheduleProvider;
    this.implicitLocationProvider = implicitLocationProvider;
    this.boostProvider = boostProvider;
    this.publishModeProvider = publishModeProvider;
    this.windowManager = windowManager;
    this.resources = resources;
    this.product = product;
  }

  public ImmutableList<ComposerEventHandler> getFooterHandlers() {
    // A ViewStub can be inflated only once and then leaves the hierarchy. A second pass without
    // this cache would get null from findViewById.
    if (footerHandlers == null) {
      ViewStub footerStub = (ViewStub) rootLayout.findViewById(R.id.composer_footer_stub);
      // The chosen layout decides which button stubs exist, and so which controllers
      // addFooterElements creates. PAA gets the pma layout and every other product the fb4a one.
      if (product == Product.PAA) {
        footerStub.setLayoutResource(R.layout.composer_footer_layout_for_pma);
      } else {
        footerStub.setLayoutResource(R.layout.composer_footer_layout_for_fb4a);
      }
      View footerBarView =
          footerStub.inflate();
      // Sets footerHandlers as a side effect, which is how the return below gets a non-null list.
      addFooterElements(footerBarView);
    }

    return footerHandlers;
  }

  private void addFooterElements(View footerBarView) {
    // The order of the adds below fixes the list order: photo, album, tag people, minutiae,
    // check-in, schedule, implicit location, boost, publish mode.
    ImmutableList.Builder<ComposerEventHandler> footerListBuilder = ImmutableList.builder();

    // Computed once and given to every button, so all buttons share the same width.
    int buttonWidth = computeButtonWidth(windowManager, resources);

    // When the inflated layout lacks this id, the Optional is absent and no photo controller is
    // created. The same pattern repeats for each button below.
    Optional<ViewStub> addPhotoButton = FindViewUtil.findOptionalView(footerBarView, R.id.add_photo);
    if (addPhotoButton.isPresent()) {
      LazyFooterView<ImageButton> buttonView = new LazyFooterView<>(
          addPhotoButton.get(), buttonWidth);
      // The photo controller gets the photo data provider, not the model provider.
      footerListBuilder.add(photoProvider.createController(buttonView, photoDataProvider,
          photoListener));
    }

    Optional<ViewStub> addToAlbumButton = FindViewUtil.findOptionalView(footerBarView, R.id.add_to_album);
    if (addToAlbumButton.isPresent()) {
      LazyFooterView<ImageButton> buttonView = new LazyFooterView<>(
          addToAlbumButton.get(), buttonWidth);
      footerListBuilder.add(albumProvider.createController(buttonView, modelProvider,
          albumListener));
    }

    Optional<ViewStub> tagPeopleButton = FindViewUtil.findOptionalView(footerBarView, R.id.tag_people);
    if (tagPeopleButton.isPresent()) {
      LazyFooterView<BadgeableFooterButton> buttonView = new LazyFooterView<>(
          tagPeopleButton.get(), buttonWidth);
      // The tag-people controller also takes the tip manager and the check-in data provider.
      footerListBuilder.add(tagPeopleProvider.create(tipManager, buttonView, modelProvider,
          tagPeopleListener, checkInDataProvider));
    }

    Optional<ViewStub> minutiaeButton =  FindViewUtil.findOptionalView(footerBarView, R.id.minutiae_button);
    if (minutiaeButton.isPresent()) {
      LazyFooterView<ImageButton> buttonView = new LazyFooterView<>(minutiaeButton.get(),
          buttonWidth);
      footerListBuilder.add(minutiaeProvider.createController(buttonView, minutiaeDataProvider,
          minutiaeListener));
    }

    Optional<ViewStub> checkinButton =  FindViewUtil.findOptionalView(footerBarView, R.id.tag_place);
    if (checkinButton.isPresent()) {
      LazyFooterView<BadgeableFooterButton> buttonView = new LazyFooterView<>(
          checkinButton.get(),
          buttonWidth);
      // The check-in controller gets the photo data provider together with its own check-in data
      // provider.
      footerListBuilder.add(
          checkInProvider
              .createController(
                  tipManager,
                  buttonView,
                  photoDataProvider,
                  checkInListener,
                  checkInDataProvider));
    }

    Optional<ViewStub> scheduleButton =  FindViewUtil.findOptionalView(footerBarView, R.id.schedule_button);
    if (scheduleButton.isPresent()) {
      LazyFooterView<ImageButton> buttonView = new LazyFooterView<>(scheduleButton.get(),
          buttonWidth);
      footerListBuilder.add(scheduleProvider.create(buttonView, modelProvider, scheduleListener));
    }

    Optional<ViewStub> implicitLocationButton =  FindViewUtil.findOptionalView(footerBarView, R.id.implicit_location);
    if (implicitLocationButton.isPresent()) {
      LazyFooterView<BadgeableFooterButton> buttonView = new LazyFooterView<>(
          implicitLocationButton.get(), buttonWidth);
      // The implicit-location controller takes no listener, only the view and the model provider.
      footerListBuilder.add(implicitLocationProvider.createController(buttonView, modelProvider));
    }

    Optional<ViewStub> boostButton =  FindViewUtil.findOptionalView(footerBarView, R.id.boost_button);
    if (boostButton.isPresent()) {
      LazyFooterView<ImageButton> buttonView = new LazyFooterView<>(
          boostButton.get(), buttonWidth);
      footerListBuilder.add(boostProvider.createController(buttonView, modelProvider, boostListener));
    }

    Optional<ViewStub> publishModeButton =  FindViewUtil.findOptionalView(footerBarView, R.id.publish_mode_selector);
    if (publishModeButton.isPresent()) {
      LazyFooterView<ImageButton> buttonView = new LazyFooterView<>(
          publishModeButton.get(), buttonWidth);
      // The publish-mode button goes last in the list.
      footerListBuilder.add(publishModeProvider.create(
          buttonView, modelProvider, publishModeListener));
    }

    // Freezes the handlers. A layout with none of these ids yields an empty list, which is still
    // cached as non-null.
    footerHandlers = footerListBuilder.build();
  }


  /**
   * Picks the ideal button width, or the minimum width when the display is narrower than the ideal
   * footer. For example, with an ideal width of 60px and an implicit-location minimum of 100px,
   * the ideal total is 5×60+100=400px. A 360px display then gets the minimum width, and a 480px
   * display gets 60px.
   */
  private int computeButtonWidth(WindowManager windowManager,
      Resources resources) {
    Display display = windowManager.getDefaultDisplay();
    int deviceWidth;
    // Display.getSize exists only from API 13 (HONEYCOMB_MR2), so older devices use getWidth.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
      deviceWidth = display.getWidth();
    } else {
      Point size = new Point();
      display.getSize(size);
      deviceWidth = size.x;
    }
    int idealButtonWidth = resources.getDimensionPixelSize(
        R.dimen.composer_footer_bar_button_width);

    // Fixed at five whatever number of stubs the layout holds. The implicit-location minimum width
    // is added on top of the buttons.
    int numberOfButtons = 5;
    int idealTotalFooterWidth = numberOfButtons * idealButtonWidth +
        resources.getDimensionPixelSize(R.dimen.composer_impl_loc_min_width);
    if (deviceWidth < idealTotalFooterWidth) {
      return resources.getDimensionPixelSize(
          R.dimen.composer_footer_bar_button_min_width);
    }
    return idealButtonWidth;
  }
}
