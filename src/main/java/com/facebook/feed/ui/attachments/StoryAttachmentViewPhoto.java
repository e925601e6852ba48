/*
 * Shows a photo attachment in one aspect-ratio-aware image view. The constructor inflates the
 * photo layout, finds the photo and strip views and gets the feed image loader. Each bind passes
 * the screen's pixel width as the limit to bindPhoto, which sizes the view from the image's own
 * dimensions before giving it the loader's params. Subclasses can call bindPhoto with their own
 * view, strip and width.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.widget.images.AspectRatioAwareUrlImage;

/**
 * A photo attachment: the photo at its own aspect ratio, as wide as the feed allows, with the
 * strip under it for the photos that follow it (hidden while there are none).
 */
public class StoryAttachmentViewPhoto extends StoryAttachmentView {
  private final AspectRatioAwareUrlImage photoView;
  private final LinearLayout photoStripContainer;
  private final FeedImageLoader feedImageLoader;

  public StoryAttachmentViewPhoto(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewPhoto(Context context, AttributeSet attrs) {
    super(context, attrs);
    setContentView(R.layout.feed_story_attachment_style_photo);
    photoView = (AspectRatioAwareUrlImage) getView(R.id.story_attachment_photo);
    // While the image loads, only the placeholder color shows behind the view; no placeholder
    // drawable is drawn.
    photoView.setPlaceHolderDrawable(null);
    photoView.setPlaceholderBackgroundResourceId(R.color.feed_story_photo_placeholder_color);
    photoStripContainer = (LinearLayout) getView(R.id.story_attachment_photo_strip);
    feedImageLoader = FeedImageLoader.getInstance(FbInjector.get(context));

    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
    TrackingNodes.setTrackingNode(photoView, TrackingNodes.TrackingNode.PHOTO);
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment attachment) {
    // The limit is the full screen width in pixels, so on a 1080-pixel screen a wider photo is
    // capped at 1080.
    bindPhoto(
        photoView,
        attachment,
        photoStripContainer,
        getResources().getDisplayMetrics().widthPixels,
        false);
  }

  /**
   * Shows the attachment's photo in the view, no wider than maxImageWidth. A photo posted by the
   * page the feed is about (postByContextualPageOwner) is shown the same way.
   */
  protected void bindPhoto(
      AspectRatioAwareUrlImage view,
      GraphQLStoryAttachment primaryAttachment,
      LinearLayout photoStripContainer,
      int maxImageWidth,
      boolean postByContextualPageOwner) {
    photoStripContainer.setVisibility(View.GONE);
    GraphQLMedia media = primaryAttachment.getMedia();
    GraphQLImage image = media == null ? null : media.getImage();
    // With no media or no image the view is hidden and nothing else is set, so any image params
    // from an earlier bind stay on the hidden view.
    if (image == null) {
      view.setVisibility(View.GONE);
      return;
    }
    view.setVisibility(View.VISIBLE);
    // Both sides must be positive, which keeps the division from failing; a 1200 by 800 image
    // gives 1.5. Otherwise the ratio from an earlier bind is kept.
    if (image.getWidth() > 0 && image.getHeight() > 0) {
      view.setAspectRatio((float) image.getWidth() / image.getHeight());
    }
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Width is capped only when the image is wider than the limit: 2048 against 1080 sets 1080,
    // while 640 leaves the params as they were.
    if (params != null && maxImageWidth > 0 && image.getWidth() > maxImageWidth) {
      params.width = maxImageWidth;
      view.setLayoutParams(params);
    }
    view.setImageParams(feedImageLoader.getImageParams(media, FeedImageType.Photo));
  }

  @Override
  protected View getRootAttachmentView() {
    return this;
  }
}
