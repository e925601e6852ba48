/*
 * Binds one saved-collection item view model to a SavedCollectionItemView in two phases that must
 * run in order. prepare builds what bind needs: the action link, the save, image and title click
 * listeners, and image fetch parameters from the main image URI. bind pushes text, the image
 * controller, the listeners and the save button onto the view, and unbind clears the two click
 * listeners again. The image and title listeners are built with analytics events made from the
 * model's tracking codes and collection id. openProfile decides where a profile tap leads.
 */
package com.facebook.feedplugins.saved.rows;

import android.net.Uri;
import android.view.View;

import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

class SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder extends BaseBinder<SavedCollectionItemView>
{
  /**
   * Source of the shared helpers this binder calls: the drawable hierarchy builder, URI intent
   * handler, feed unit renderer, link extractor and analytics event builder.
   */
  final SavedCollectionPageItemBinderFactory binderFactory;
  SavedCollectionFeedUnitItemViewModel viewModel;
  private boolean fullWidth;
  private View.OnClickListener titleClickListener;
  private View.OnClickListener imageClickListener;
  private View.OnClickListener saveClickListener;
  private GraphQLStoryActionLink storyActionLink;
  /**
   * All five fields below are set only in prepare, and bindView reads them, so calling bind before
   * prepare would hand null listeners and null image params to the view.
   */
  private FetchImageParams mainImageParams;

  // Lets the factory reach the private constructor.
  SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(SavedCollectionPageItemBinderFactory binderFactory, SavedCollectionFeedUnitItemViewModel viewModel, boolean fullWidth, byte unused)
  {
    this(binderFactory, viewModel, fullWidth);
  }

  private SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(SavedCollectionPageItemBinderFactory binderFactory, SavedCollectionFeedUnitItemViewModel viewModel, boolean fullWidth)
  {
    this.binderFactory = binderFactory;
    this.viewModel = viewModel;
    this.fullWidth = fullWidth;
  }

  // Opens the item's profile on behalf of the click listeners.
  static void access$400(SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder binder, View view)
  {
    binder.openProfile(view);
  }

  @Override
  public final void prepare(BinderContext binderContext)
  {
    // A null result is allowed here; bindSaveButton checks for it and skips save button setup.
    this.storyActionLink = this.viewModel.getActionLink(new Integer[] { 822 });
    this.saveClickListener = createSaveClickListener();
    this.imageClickListener = createLoggingClickListener(buildImageClickEvent());
    this.titleClickListener = createLoggingClickListener(buildTitleClickEvent());
    this.mainImageParams = FetchImageParams.fromUri(this.viewModel.getMainImageUri());
  }

  @Override
  public final void bind(SavedCollectionItemView view)
  {
    bindView(view);
  }

  @Override
  public final void unbind(SavedCollectionItemView view)
  {
    clearListeners(view);
  }

  private void bindView(SavedCollectionItemView view)
  {
    view.setFullWidth(this.fullWidth);
    view.setTitleText(this.viewModel.getTitle());
    view.setSubtitleText(this.viewModel.getSubtitle());
    view.setContextText(this.viewModel.getContext());
    // Builds a fresh controller on each bind, passing in the view's current controller together
    // with the class-wide caller context and the params from prepare.
    view.setMainImageController(this.binderFactory.drawableHierarchyBuilder.setCallerContext(SavedCollectionPageItemBinderFactory.callerContext).setImageParams(this.mainImageParams).setController(view.getMainImageController()).build());
    view.setMainImageOnClickListener(this.imageClickListener);
    view.setTextContainerOnClickListener(this.titleClickListener);
    bindSaveButton(view);
  }

  /**
   * Only the two click listeners are cleared. Text, image controller and save button keep their
   * bound values until the next bind overwrites them.
   */
  private static void clearListeners(SavedCollectionItemView view)
  {
    view.setMainImageOnClickListener(null);
    view.setTextContainerOnClickListener(null);
  }

  private View.OnClickListener createSaveClickListener()
  {
    return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$1(this);
  }

  private View.OnClickListener createLoggingClickListener(HoneyClientEvent eventToLog)
  {
    return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$2(this, eventToLog);
  }

  private void bindSaveButton(SavedCollectionItemView view)
  {
    // Without an action link there is nothing to set up, so only the visibility changes. With a
    // link, setup runs first and the visibility is set after it.
    if (this.storyActionLink == null)
    {
      view.setSaveButtonVisibility(8);
    }
    else
    {
      view.setupSaveButton(this.storyActionLink.getItem(), CurationSurface.NATIVE_NETEGO, this.viewModel.getParentUnit(), this.storyActionLink.getSaveContext(), this.saveClickListener);
      view.setSaveButtonVisibility(0);
    }
  }

  private void openProfile(View view)
  {
    GraphQLProfile profile = this.viewModel.getProfile();
    // The checks run in a fixed order: a playable profile wins even if it is also linkable. A null
    // profile fails both checks and falls through to the view model's profile URL.
    if (isPlayableProfile(this.viewModel.getProfile()))
    {
      // The profile id and the URL-encoded playable URL fill the link template. Encoding keeps
      // reserved characters in the inner URL from breaking the outer link.
      String url = StringLocaleUtil.format(FBLinks.PLAYABLE_PROFILE_LINK, new Object[] { profile.getId(), Uri.encode(profile.getPlayableUrlString()) });
      this.binderFactory.uriIntentHandler.open(view.getContext(), url);
    }
    else if (isLinkableProfile(this.viewModel.getProfile()))
    {
      this.binderFactory.feedUnitRenderer.open(view, this.viewModel.getProfile().getCatchallNodeCopy());
    }
    else
    {
      this.binderFactory.uriIntentHandler.open(view.getContext(), this.viewModel.getProfileUrl());
    }
  }

  private static boolean isPlayableProfile(@Nullable GraphQLProfile profile)
  {
    return profile != null && profile.getIsPlayable() && !StringUtil.isEmpty(new CharSequence[] { profile.getId(), profile.getPlayableUrlString() });
  }

  private boolean isLinkableProfile(@Nullable GraphQLProfile profile)
  {
    // A profile counts as linkable when the link extractor returns a non-null link for its object
    // type and id.
    return profile != null && this.binderFactory.linkExtractor.getLink(profile.getObjectType(), profile.getId()) != null;
  }

  private HoneyClientEvent buildTitleClickEvent()
  {
    return this.binderFactory.analyticsEventBuilder.createEvent(this.viewModel.getTrackingCodes(), this.viewModel.getCollectionId(), "saved_collection_ego_item_title_clicked");
  }

  private HoneyClientEvent buildImageClickEvent()
  {
    return this.binderFactory.analyticsEventBuilder.createEvent(this.viewModel.getTrackingCodes(), this.viewModel.getCollectionId(), "saved_collection_ego_item_image_clicked");
  }
}
