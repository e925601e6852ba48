/*
 * Binds one eyewitness unit's collection to a collage view and handles taps on its tiles. prepare
 * must run before bind. It builds the layout, one image controller per attachment and, for video
 * tiles, a fullscreen launcher, holding them in arrays indexed by attachment position. bind hands
 * the controllers and the click listener to the view, and unbind clears both. Taps come back
 * through openGallery or playVideo carrying that same position.
 */
package com.facebook.search.results.rows.sections.nodes;

import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView$OnImageClickListener;
import com.facebook.feed.rows.sections.attachments.ui.CollageLayoutCalculator;
import com.facebook.feed.rows.sections.attachments.ui.MultistoryCollageLayoutProperties;
import com.facebook.feed.rows.sections.attachments.videos.FullscreenVideoLauncher;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams$Builder;
import com.facebook.search.results.rows.model.SearchResultsEyewitnessUnit;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

class SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder
    implements Binder<CollageAttachmentView> {

  final SearchResultsEyewitnessCollageAttachmentPartDefinition definition;
  private final SearchResultsEyewitnessUnit unit;
  private MultistoryCollageLayoutProperties layoutProperties;
  private CollageLayoutCalculator layoutCalculator;
  private ImmutableList<GraphQLStoryAttachment> attachments;
  private DraweeController[] controllers;
  // Only video attachments have a fullscreen video launcher.
  private FullscreenVideoLauncher[] videoLaunchers;
  private CollageAttachmentView$OnImageClickListener imageClickListener;

  public SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder(
      SearchResultsEyewitnessCollageAttachmentPartDefinition definition,
      final SearchResultsEyewitnessUnit eyewitnessUnit) {
    this.definition = definition;
    unit = eyewitnessUnit;
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    layoutProperties = definition.layoutPropertiesProvider.get(unit.getCollection());
    layoutCalculator = definition.layoutCalculatorProvider.get(layoutProperties);
    attachments = layoutProperties.getAttachments();
    // A null attachment list gives zero-length arrays, so the loop builds nothing and the view
    // receives an empty controller array.
    final int n = attachments != null ? attachments.size() : 0;
    controllers = new DraweeController[n];
    videoLaunchers = new FullscreenVideoLauncher[n];

    // The builder is configured once and reused. Each iteration only swaps the image request, then
    // build() produces the controller for that slot.
    FbDraweeControllerBuilder controllerBuilder = definition.controllerBuilder
        .setCallerContext(SearchResultsEyewitnessCollageAttachmentPartDefinition.callerContext)
        .setAutoPlayAnimations(true);
    for (int i = 0; i < n; i++) {
      GraphQLStoryAttachment storyAttachment = attachments.get(i);
      FeedImageLoader.FeedImageType imageType = layoutProperties.getImageType(storyAttachment);
      controllerBuilder.setImageRequest(
          definition.imageLoader.getImageParams(storyAttachment.getMedia(), imageType));
      controllers[i] = controllerBuilder.build();
      // Slots whose image type is not Video keep a null launcher.
      if (imageType == FeedImageLoader.FeedImageType.Video) {
        videoLaunchers[i] =
            definition.fullscreenLauncherProvider.createLauncher(
                definition.videoDelegateProvider.get(storyAttachment));
      }
    }

    imageClickListener = createClickListener();
  }

  @Override
  public final void bind(CollageAttachmentView collageView) {
    collageView.setPhotos(layoutCalculator, controllers);
    collageView.setOnImageClickListener(imageClickListener);
  }

  @Override
  public final void unbind(CollageAttachmentView collageView) {
    // Removes the photos and the listener that bind installed, so the view no longer holds this
    // unit's tiles or routes clicks here.
    collageView.clearPhotos();
    collageView.setOnImageClickListener(null);
  }

  private CollageAttachmentView$OnImageClickListener createClickListener() {
    return new SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder$1(this);
  }

  /**
   * Reads the tapped attachment by its collage position, so prepare must already have run.
   * checkNotNull throws NullPointerException when the attachment has no media.
   */
  final void openGallery(CollageAttachmentView view, int position) {
    GraphQLStoryAttachment attachment = attachments.get(position);
    Preconditions.checkNotNull(attachment.getMedia());
    // With a media reference token, the gallery opens that media set starting at the tapped item's
    // id. Without one, it opens just this attachment.
    MediaGalleryLauncherParams$Builder launcherParamsBuilder =
        attachment.getMediaReferenceToken() != null ?
        definition.paramsFactory
            .forMediaset(attachment.getMediaReferenceToken())
            .setStartMediaId(attachment.getMedia().getId()) :
        definition.paramsFactory.forAttachment(attachment);
    launcherParamsBuilder.setGallerySource(
        PhotoLoggingConstants.FullscreenGallerySource.SEARCH_EYEWITNESS_MODULE);
    MediaGalleryLauncherParams launcherParams = launcherParamsBuilder.build();
    definition.mediaGalleryLauncher.launch(view.getContext(), launcherParams, null);
  }

  final void playVideo(CollageAttachmentView view, int position) {
    // Only positions that were given a launcher in prepare can be played.
    videoLaunchers[position].launch(view);
  }
}
