/*
 * Prepares and binds one album attachment to a collage view in the feed. prepare must run first.
 * It picks a tap listener from the feed list type and builds the layout calculator from the
 * attachment's layout properties. For each photo the calculator returns, it then builds image
 * params, starts a prefetch and builds one image controller. bind hands the calculator,
 * controllers, listener and hidden-photo count to the view, and unbind clears them so the view can
 * take another story. A tap opens either the media gallery or the animated photo viewer, which is
 * fed by the companion adapter.
 */
package com.facebook.feed.rows.sections.attachments;

import android.view.View;

import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView$OnImageClickListener;
import com.facebook.feed.rows.sections.attachments.ui.CollageLayoutCalculator;
import com.facebook.feed.rows.sections.attachments.ui.DefaultCollageLayoutProperties;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.ImmutableList;

class CollageAttachmentPartDefinition$CollageBinder
  implements Binder
{
  /**
   * Source of the injected providers, loaders and launchers used by prepare and by both tap
   * listeners.
   */
  final CollageAttachmentPartDefinition definition;
  final GraphQLStoryAttachment attachment;
  /**
   * Photos the collage lays out, in the calculator's order. Its size sets the length of
   * controllers and imageParams, and the same list goes to the adapter on a tap, so indexes line
   * up with the view's photos.
   */
  ImmutableList<GraphQLStoryAttachment> attachments;
  CollageLayoutCalculator layoutCalculator;
  /**
   * One controller per entry of attachments, at the same index as that entry and as its entry in
   * imageParams.
   */
  private DraweeController[] controllers;
  private FetchImageParams[] imageParams;
  private CollageAttachmentView$OnImageClickListener imageClickListener;
  /**
   * Stays 0 unless the experiment flag is on and the album's media count is present; e.g. an album
   * count of 10 with 4 photos laid out gives 6.
   */
  private int invisiblePhotoCount = 0;

  public CollageAttachmentPartDefinition$CollageBinder(CollageAttachmentPartDefinition definition, GraphQLStoryAttachment attachment)
  {
    this.definition = definition;
    this.attachment = attachment;
  }

  @Override
  public final void bind(View view)
  {
    bindView((CollageAttachmentView)view);
  }

  @Override
  public final void unbind(View view)
  {
    unbindView((CollageAttachmentView)view);
  }

  @Override
  public final void prepare(BinderContext binderContext)
  {
    FeedListType feedListType = binderContext.getFeedListType();
    // REACTION lists get the media gallery listener; every other list name gets the animated
    // viewer listener, which keeps the feed list type for its launch call.
    this.imageClickListener = feedListType.getFeedListName() == FeedListName.REACTION ? createReactionClickListener() : createFeedListClickListener(feedListType);
    DefaultCollageLayoutProperties layoutProperties = this.definition.collageLayoutPropertiesProvider.get(this.attachment);
    this.layoutCalculator = this.definition.collageLayoutCalculatorProvider.get(layoutProperties);
    this.attachments = this.layoutCalculator.getAttachments();
    int i = this.attachments.size();
    this.controllers = new DraweeController[i];
    this.imageParams = new FetchImageParams[i];
    // One shared builder serves every photo: only the image params change between build calls, so
    // each controller differs only in the image it loads.
    FbDraweeControllerBuilder controllerBuilder = this.definition.drawweeControllerBuilder.setCallerContext(CollageAttachmentPartDefinition.CALLER_CONTEXT).setEnabled(true);
    for (int j = 0; j < i; j++)
    {
      FetchImageParams fetchImageParams = this.definition.feedImageLoader.getAlbumImageParams(this.attachment, this.attachments.get(j));
      // Prefetch starts here, before any view is bound, so loading can begin while the row is
      // still off screen.
      this.definition.binderPrefetcher.prefetch(binderContext, fetchImageParams, CollageAttachmentPartDefinition.CALLER_CONTEXT);
      this.imageParams[j] = fetchImageParams;
      controllerBuilder.setImageParams(fetchImageParams);
      this.controllers[j] = controllerBuilder.build();
    }
    // number of album photos that the collage does not show
    if ((this.definition.autoQESpecModule.getCollageInvisiblePhotoCountConfig().isEnabled()) && (this.attachment.getMedia() != null) && (this.attachment.getMedia().getAlbum() != null) && (this.attachment.getMedia().getAlbum().getMedia() != null))
      this.invisiblePhotoCount = (this.attachment.getMedia().getAlbum().getMedia().getCount() - this.attachments.size());
  }

  /**
   * Pushes the state built in prepare; before prepare the calculator and controllers are still
   * null.
   */
  private void bindView(CollageAttachmentView view)
  {
    view.setPhotos(this.layoutCalculator, this.controllers);
    view.setOnImageClickListener(this.imageClickListener);
    view.setInvisiblePhotoCount(this.invisiblePhotoCount);
  }

  /**
   * Static because it only touches the view. Resetting the listener to null and the count to 0
   * keeps a reused view from carrying a previous story's taps or count.
   */
  private static void unbindView(CollageAttachmentView view)
  {
    view.clearPhotos();
    view.setOnImageClickListener(null);
    view.setInvisiblePhotoCount(0);
  }

  private CollageAttachmentView$OnImageClickListener createReactionClickListener()
  {
    return new CollageAttachmentView$OnImageClickListener()
    {
      @Override
      public final void onImageClick(CollageAttachmentView view, GraphQLStoryAttachment clickedAttachment, int index)
      {
        // The parent story may be missing; the cache id and tracking codes are then passed as
        // null.
        GraphQLStory parentStory = attachment.getParentStory();
        definition.mediaGalleryLauncherParamsFactory.get();
        // The params are built from the whole album attachment plus the tapped index, not from the
        // clicked child attachment.
        MediaGalleryLauncherParams launcherParams = MediaGalleryLauncherParamsFactory.createBuilder(attachment, index)
          .setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.REACTION_FEED_STORY_PHOTO_ALBUM)
          .setCacheId(parentStory == null ? null : parentStory.getCacheId())
          .setTrackingCodes(parentStory == null ? null : parentStory.getTrackingCodesToString())
          .build();
        definition.mediaGalleryLauncher.get().launch(view.getContext(), launcherParams, null);
      }
    };
  }

  private CollageAttachmentView$OnImageClickListener createFeedListClickListener(final FeedListType paramFeedListType)
  {
    return new CollageAttachmentView$OnImageClickListener()
    {
      @Override
      public final void onImageClick(CollageAttachmentView view, GraphQLStoryAttachment clickedAttachment, int index)
      {
        // A new adapter is made per tap and shares the calculator and list filled in prepare, so
        // its indexes match the photos the view shows.
        CollageAttachmentPartDefinition$SnowflakeAdapter snowflakeAdapter = new CollageAttachmentPartDefinition$SnowflakeAdapter(attachment, view, layoutCalculator, attachments, definition.feedImageLoader);
        definition.snowflakeLauncherHelper.launch(attachment, snowflakeAdapter, index, view, paramFeedListType);
      }
    };
  }
}
