/*
 * Shows a shared video that plays only in the full-screen player. The constructor inflates the
 * base layout, finds the image, title, subtitle and play button, and gets the image loader and two
 * providers from the injector. Each bind shows or hides the preview and its play button together,
 * fills the title and caption, and builds a launcher for that attachment, which the click listener
 * set in the same bind uses. isFullScreenOnlyVideo is the static test for attachments of this
 * kind.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.sections.attachments.videos.FullscreenVideoLauncher;
import com.facebook.feed.rows.sections.attachments.videos.FullscreenVideoLauncherProvider;
import com.facebook.feed.rows.sections.attachments.videos.VideoAttachmentDelegateProvider;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.widget.images.UrlImage;

/**
 * A shared video that plays only in the full screen player: its preview image with a play
 * button, and the title and caption. A tap tells the feed that the video was clicked and opens the
 * full-screen player on it.
 */
public class StoryAttachmentViewVideoFullScreenOnly extends StoryAttachmentView {
  private final UrlImage imageView;
  private final TextView titleView;
  private final TextView subtitleView;
  private final View playButton;
  private final FeedImageLoader feedImageLoader;
  private final VideoAttachmentDelegateProvider videoAttachmentDelegateProvider;
  private final FullscreenVideoLauncherProvider fullscreenVideoLauncherProvider;

  public StoryAttachmentViewVideoFullScreenOnly(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewVideoFullScreenOnly(Context context, AttributeSet attrs) {
    super(context, attrs);
    setContentView(R.layout.feed_story_attachment_style_base);
    imageView = (UrlImage) getView(R.id.story_attachment_image);
    imageView.setPlaceHolderDrawable(null);
    imageView.setPlaceholderBackgroundResourceId(R.color.feed_story_photo_placeholder_color);
    titleView = (TextView) getView(R.id.story_attachment_title);
    subtitleView = (TextView) getView(R.id.story_attachment_subtitle);
    playButton = getView(R.id.share_story_play_button);
    feedImageLoader = FeedImageLoader.getInstance(FbInjector.get(context));
    // Both providers are fetched on demand from the injector; each bind uses them to make a
    // delegate and a launcher for its attachment.
    videoAttachmentDelegateProvider = FbInjector.get(context)
        .getOnDemandAssistedProviderForStaticDi(VideoAttachmentDelegateProvider.class);
    fullscreenVideoLauncherProvider = FbInjector.get(context)
        .getOnDemandAssistedProviderForStaticDi(FullscreenVideoLauncherProvider.class);

    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
    TrackingNodes.setTrackingNode(imageView, TrackingNodes.TrackingNode.PHOTO);
    TrackingNodes.setTrackingNode(titleView, TrackingNodes.TrackingNode.TITLE);
    TrackingNodes.setTrackingNode(subtitleView, TrackingNodes.TrackingNode.SUBTITLE);
  }

  /**
   * Whether the attachment is a shared video that can be played: such a video is shown by this
   * view and plays only full screen.
   */
  public static boolean isFullScreenOnlyVideo(GraphQLStoryAttachment attachment) {
    // The checks short-circuit: a null attachment gives false at once, and getMedia() is reached
    // only after isVideo() passed.
    return attachment != null && attachment.isVideo() && attachment.getMedia().getIsPlayable();
  }

  @Override
  protected void bindAttachmentContent(final GraphQLStoryAttachment attachment) {
    // The image and the play button are shown or hidden as a pair, so a video without a preview
    // has no floating button.
    if (attachment.hasImage()) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageParams(
          feedImageLoader.getImageParams(attachment.getMedia(), FeedImageType.Video));
      playButton.setVisibility(View.VISIBLE);
      // Raising the button in its parent's drawing order keeps it above the image that was just
      // made visible.
      playButton.bringToFront();
    } else {
      // The image params from an earlier bind are not cleared here; the view is only hidden.
      imageView.setVisibility(View.GONE);
      playButton.setVisibility(View.GONE);
    }
    // The title is always set, so a recycled view never keeps an older title; the subtitle is
    // hidden when its caption is empty.
    titleView.setText(getAttachmentText(attachment));
    String caption = getAttachmentCaption(attachment);
    if (StringUtil.isEmpty(caption)) {
      subtitleView.setVisibility(View.GONE);
    } else {
      subtitleView.setText(caption);
      subtitleView.setVisibility(View.VISIBLE);
    }
    // A fresh launcher is made for each bind and captured by the listener, which replaces the one
    // from the earlier bind, so a tap on a recycled view opens the video now bound.
    final FullscreenVideoLauncher videoLauncher = fullscreenVideoLauncherProvider.createLauncher(
        videoAttachmentDelegateProvider.get(attachment));
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click is reported to the feed before the player opens, and the launcher gets the
        // tapped view.
        notifyVideoClicked(attachment);
        videoLauncher.launch(v);
      }
    });
  }

  @Override
  protected View getRootAttachmentView() {
    return this;
  }
}
