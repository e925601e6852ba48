/*
 * Turns one saved collection item view model into view state. prepare resolves the save action
 * link, click listeners, analytics events and image params once; bind then pushes text, image,
 * listeners and the save button into the view; unbind drops the image and text listeners.
 * openProfile opens the item through a three-way choice between a playable profile link, the
 * native profile screen and the model's plain URL. All services come from the owning factory,
 * whose fields are shared by every binder it makes.
 */
package com.facebook.feedplugins.saved.rows;

import android.net.Uri;
import android.view.View;

import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

/**
 * Binds a saved collection item view model to a SavedCollectionItemView and handles its clicks.
 */
class SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder
  extends BaseBinder<SavedCollectionItemView>
{
  /**
   * Built in prepare and handed to the save button; it logs an analytics event when clicked.
   */
  private View.OnClickListener actionClickListener;
  /**
   * Null when the model has no save action link, which makes bind hide the save button.
   */
  private GraphQLStoryActionLink actionLink;
  private boolean fullWidth;
  private FetchImageParams imageParams;
  private View.OnClickListener imageClickListener;
  final SavedCollectionPageItemBinderFactory factory;
  SavedCollectionFeedUnitItemViewModel model;
  private View.OnClickListener titleClickListener;

  SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(SavedCollectionPageItemBinderFactory factory, SavedCollectionFeedUnitItemViewModel model, boolean fullWidth)
  {
    this.factory = factory;
    this.model = model;
    this.fullWidth = fullWidth;
  }

  // Lets the tracking click listener open the profile.
  static void access$1500(SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder binder, View view)
  {
    binder.openProfile(view);
  }

  @Override
  public final void prepare(BinderContext binderContext)
  {
    // Picks only a link whose type id matches the save action link type.
    this.actionLink = this.model.findActionLink(new Integer[] { Integer.valueOf(GraphQLObjectType.ObjectType.SaveActionLink.getTypeId()) });
    this.actionClickListener = createActionClickListener();
    // Both events are built here once, so every click on the image or the text of this binding
    // carries the same event object.
    this.imageClickListener = createTrackingClickListener(createImageClickEvent());
    this.titleClickListener = createTrackingClickListener(createTitleClickEvent());
    this.imageParams = FetchImageParams.fromUri(this.model.getImageUri());
  }

  /**
   * Reads fields filled by prepare, so prepare must run before the first bind.
   */
  @Override
  public final void bind(SavedCollectionItemView view)
  {
    view.setFullWidth(this.fullWidth);
    view.setTitleText(this.model.getTitle());
    view.setSubtitleText(this.model.getSubtitle());
    view.setContextText(this.model.getContextText());
    // The factory's controller builder is shared by every binder it creates, so each call sets
    // caller context, image params and old controller again before build.
    view.setMainImageController(this.factory.controllerBuilder.setCallerContext(SavedCollectionPageItemBinderFactory.callerContext).setImageParams(this.imageParams).setOldController(view.getMainImageController()).build());
    view.setMainImageOnClickListener(this.imageClickListener);
    view.setTextContainerOnClickListener(this.titleClickListener);
    bindSaveButton(view);
  }

  /**
   * The save button's listener and visibility are left as bind set them; the next bind overwrites
   * them.
   */
  @Override
  public final void unbind(SavedCollectionItemView view)
  {
    view.setMainImageOnClickListener(null);
    view.setTextContainerOnClickListener(null);
  }

  private View.OnClickListener createActionClickListener()
  {
    return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$1(this);
  }

  private View.OnClickListener createTrackingClickListener(HoneyClientEvent event)
  {
    return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$2(this, event);
  }

  private HoneyClientEvent createImageClickEvent()
  {
    return this.factory.analyticsEventBuilder.buildEvent(this.model.getTrackingCodes(), this.model.getLoggingId(), "saved_collection_ego_item_image_clicked");
  }

  private HoneyClientEvent createTitleClickEvent()
  {
    return this.factory.analyticsEventBuilder.buildEvent(this.model.getTrackingCodes(), this.model.getLoggingId(), "saved_collection_ego_item_title_clicked");
  }

  /**
   * True only for a non-null profile for which the link extractor formats a link from its object
   * type and id.
   */
  private boolean canHandleProfile(@Nullable GraphQLProfile profile)
  {
    return (profile != null) && (this.factory.linkExtractor.getFormattedLink(profile.getObjectType(), profile.getId()) != null);
  }

  /**
   * Requires a non-null profile that is flagged playable and whose id and playable URL string are
   * both non-empty.
   */
  private static boolean isProfilePlayable(@Nullable GraphQLProfile profile)
  {
    return (profile != null) && (profile.getIsPlayable()) && (!StringUtil.isAnyEmpty(new CharSequence[] { profile.getId(), profile.getPlayableUrlString() }));
  }

  /**
   * Tries in order: playable profile link, native profile launch, then the model's URL. For
   * example, a null profile fails both checks and opens the model URL.
   */
  private void openProfile(View view)
  {
    GraphQLProfile profile = this.model.getProfile();
    if (isProfilePlayable(this.model.getProfile()))
    {
      // The playable URL is encoded so it fits as one component of the formatted profile link.
      String uri = StringLocaleUtil.format(FBLinks.PROFILE_PLAYABLE_FORMAT, new Object[] { profile.getId(), Uri.encode(profile.getPlayableUrlString()) });
      this.factory.uriIntentHandler.open(view.getContext(), uri);
    }
    else if (canHandleProfile(this.model.getProfile()))
    {
      this.factory.feedUnitRenderer.launchProfile(view, this.model.getProfile());
    }
    else
    {
      this.factory.uriIntentHandler.open(view.getContext(), this.model.getUrl());
    }
  }

  private void bindSaveButton(SavedCollectionItemView view)
  {
    if (this.actionLink == null)
    {
      // 8 is View.GONE, so the hidden button takes no layout space.
      view.setSaveButtonVisibility(8);
      return;
    }
    view.configureSaveButton(this.actionLink.getItem(), CurationSurface.NATIVE_NETEGO, this.model.getCurationContext(), this.actionClickListener);
    // 0 is View.VISIBLE.
    view.setSaveButtonVisibility(0);
  }
}
