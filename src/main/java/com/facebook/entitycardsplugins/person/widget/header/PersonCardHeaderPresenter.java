/*
 * Fills a person card's header view when it is attached and routes header taps to the timeline.
 * attachView hands the view this presenter and sets the name line from the model's name, alternate
 * name and verified and work flags. It then picks the cover photo or its placeholder by whether a
 * portrait cover URI exists, and finally sets the profile picture. The card's width and height
 * come from PersonCardViewHelper. onHeaderClicked opens the timeline through TimelineLauncher.
 */
package com.facebook.entitycardsplugins.person.widget.header;

import android.graphics.PointF;
import android.net.Uri;

import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.TimelineLauncher;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.inject.Assisted;
import com.facebook.presenter.ViewPresenter;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fills a person card's header from the card's model: the name, the cover photo (or its
 * placeholder) and the profile picture. A tap on the header opens the person's timeline.
 */
public class PersonCardHeaderPresenter extends ViewPresenter<PersonCardHeaderView> {
  private final PersonCardGraphQLModels$PersonCardModel model;
  private final EntityCardsDatasourceEventBus eventBus;
  private final EntityCardRenderLogger renderLogger;
  private final EntityCardsAnalyticsLogger analyticsLogger;
  private final PersonCardViewHelper viewHelper;
  private final TimelineLauncher timelineLauncher;

  /** The header asks for one; nothing here waits on the profile picture. */
  private final UrlImage.OnImageDownloadListener profilePhotoListener =
      new UrlImage.OnImageDownloadListener() {
      };

  @Inject
  public PersonCardHeaderPresenter(
      @Assisted PersonCardGraphQLModels$PersonCardModel model,
      @Assisted EntityCardsDatasourceEventBus eventBus,
      @Assisted EntityCardRenderLogger renderLogger,
      @Assisted EntityCardsAnalyticsLogger analyticsLogger,
      PersonCardViewHelper viewHelper,
      TimelineLauncher timelineLauncher) {
    this.model = model;
    this.eventBus = eventBus;
    this.renderLogger = renderLogger;
    this.analyticsLogger = analyticsLogger;
    this.viewHelper = viewHelper;
    this.timelineLauncher = timelineLauncher;
  }

  @Override
  protected void attachView() {
    Optional<PersonCardHeaderView> viewOptional = getView();
    if (!viewOptional.isPresent()) {
      return;
    }
    PersonCardHeaderView view = viewOptional.get();
    view.setPresenter(this);
    view.setName(
        model.getName(), model.getAlternateName(), model.isVerified(), model.isWorkUser());

    // Null when the model lacks a cover photo, its photo or its portrait image; then the
    // placeholder, built from the name at card height, takes the cover's place.
    String coverUri = getCoverPhotoUri();
    if (coverUri == null) {
      view.setCoverPhotoPlaceholder(model.getName(), viewHelper.getCardHeight());
    } else {
      view.setCoverPhoto(
          viewHelper.getCardWidth(),
          viewHelper.getCardHeight(),
          Uri.parse(coverUri),
          model.getName(),
          getCoverPhotoFocus(),
          null);
    }

    CommonGraphQLModels$DefaultImageFieldsModel profilePicture = model.getProfilePicture();
    // Skips the profile photo only when both the full and the preliminary picture are missing;
    // otherwise both are passed, one of them possibly null.
    if (profilePicture != null || model.getPreliminaryProfilePicture() != null) {
      view.setProfilePhoto(
          profilePicture,
          model.getPreliminaryProfilePicture(),
          profilePhotoListener,
          true);
    }
  }

  /** Opens the person's timeline. */
  public void onHeaderClicked() {
    Optional<PersonCardHeaderView> view = getView();
    if (view.isPresent()) {
      timelineLauncher.launch(view.get().getContext(), model);
    }
  }

  @Nullable
  private String getCoverPhotoUri() {
    // Checks each level in turn, since any of cover photo, photo and portrait image may be
    // missing.
    if (model.getCoverPhoto() == null
        || model.getCoverPhoto().getPhoto() == null
        || model.getCoverPhoto().getPhoto().getImagePortrait() == null) {
      return null;
    }
    return model.getCoverPhoto().getPhoto().getImagePortrait().getUri();
  }

  @Nullable
  private PointF getCoverPhotoFocus() {
    // Precondition: the model has a cover photo, which attachView ensures by calling this only
    // after a cover URI was found. A focus of x 0.5, y 0.25 becomes PointF(0.5f, 0.25f); no focus
    // gives null.
    ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus = model.getCoverPhoto().getFocus();
    return focus == null ? null : new PointF((float) focus.getX(), (float) focus.getY());
  }
}
