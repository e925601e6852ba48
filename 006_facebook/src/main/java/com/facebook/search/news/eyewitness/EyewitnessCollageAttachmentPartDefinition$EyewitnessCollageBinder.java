/*
 * Prepares and binds one eyewitness model's media into a collage view. prepare derives layout
 * properties and a layout calculator from the model's items, then builds one image controller per
 * laid-out attachment and a fullscreen video launcher for each attachment whose image type is
 * Video. bind hands the calculator and controllers to the view and installs a click listener, and
 * unbind removes both. prepare must run before bind. Click callbacks come back through
 * openMediaGallery or playFullscreenVideo with a position that indexes attachments, controllers
 * and videoLaunchers alike, since all three share one length and order.
 */
package com.facebook.search.news.eyewitness;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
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
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

class EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder
    implements Binder<CollageAttachmentView> {
  final EyewitnessCollageAttachmentPartDefinition definition;
  private final EyewitnessModel model;
  private MultistoryCollageLayoutProperties layoutProperties;
  private CollageLayoutCalculator layoutCalculator;
  /**
   * Attachments in layout order, as returned by the layout properties; a click position is an
   * index into this list.
   */
  private ImmutableList<GraphQLStoryAttachment> attachments;
  private DrawableHierarchyController[] controllers;
  /**
   * Holds a launcher only at positions whose image type was Video during prepare; every other
   * entry stays null.
   */
  private FullscreenVideoLauncher[] videoLaunchers;
  private CollageAttachmentView$OnImageClickListener imageClickListener;

  public EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder(
      EyewitnessCollageAttachmentPartDefinition definition, EyewitnessModel model) {
    this.definition = definition;
    this.model = model;
  }

  @Override
  public void prepare(BinderContext context) {
    layoutProperties = definition.multistoryCollageLayoutPropertiesProvider.getForAttachments(model.getItems());
    layoutCalculator = definition.collageLayoutCalculatorProvider.get(layoutProperties);

    attachments = layoutProperties.getAttachments();
    final int attachmentsCount = attachments.size();

    controllers = new DrawableHierarchyController[attachmentsCount];
    videoLaunchers = new FullscreenVideoLauncher[attachmentsCount];

    // One builder is reused for all attachments; each iteration sets the image and calls build()
    // for a new controller.
    DrawableHierarchyControllerBuilder builder = definition.drawableHierarchyControllerBuilder
        .setCallerContext(EyewitnessCollageAttachmentPartDefinition.callerContext).setAutoPlayAnimations(true);

    // For example, three attachments with only the second typed Video give three controllers and a
    // videoLaunchers array of null, launcher, null.
    for (int i = 0; i < attachmentsCount; i++) {
      GraphQLStoryAttachment attachment = attachments.get(i);
      FeedImageLoader.FeedImageType feedImageType = layoutProperties.getImageType(attachment);
      builder.setImageParams(definition.feedImageLoader.getImageParams(attachment.getMedia(), feedImageType));
      // setImageParams comes first, so each build() picks up this attachment's params rather than
      // the previous one's.
      controllers[i] = builder.build();

      if (feedImageType == FeedImageLoader.FeedImageType.Video) {
        videoLaunchers[i] = definition.fullscreenVideoLauncherProvider.createLauncher(
            definition.videoAttachmentDelegateProvider.get(attachment)
        );
      }
    }

    // Created once per prepare and reused by every bind that follows it.
    imageClickListener = createImageClickListener();
  }

  @Override
  public void bind(CollageAttachmentView view) {
    view.setPhotos(layoutCalculator, controllers);
    view.setOnImageClickListener(imageClickListener);
  }

  @Override
  public void unbind(CollageAttachmentView view) {
    // Clearing the listener keeps a later click on this view from reaching this binder's arrays.
    view.clearPhotos();
    view.setOnImageClickListener(null);
  }

  private CollageAttachmentView$OnImageClickListener createImageClickListener() {
    return new EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder$1(this);
  }

  void openMediaGallery(CollageAttachmentView view, int position) {
    GraphQLStoryAttachment attachment = attachments.get(position);
    // Throws before any launcher params are built when the attachment has no media, since both
    // branches below read it.
    Preconditions.checkNotNull(attachment.getMedia());
    MediaGalleryLauncherParams$Builder paramsBuilder;
    // With a media reference token the gallery opens over that media set, starting at this
    // attachment's media id; without one the params are built from this attachment alone.
    if (attachment.getMediaReferenceToken() != null) {
      paramsBuilder = definition.mediaGalleryLauncherParamsFactory
          .forMediaset(attachment.getMediaReferenceToken())
          .setStartMediaId(attachment.getMedia().getId());
    } else {
      paramsBuilder = definition.mediaGalleryLauncherParamsFactory.forAttachment(attachment);
    }
    paramsBuilder.setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.SEARCH_EYEWITNESS_MODULE);
    MediaGalleryLauncherParams params = paramsBuilder.build();

    definition.mediaGalleryLauncher.launch(view.getContext(), params, null);
  }

  void playFullscreenVideo(CollageAttachmentView view, int position) {
    // Reads the launcher prepared at the same position, which exists only where prepare saw a
    // Video image type.
    videoLaunchers[position].launch(view);
  }
}
