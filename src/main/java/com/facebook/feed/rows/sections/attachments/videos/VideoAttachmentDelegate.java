/*
 * Holds the per-attachment video state that the binders share. prepare runs once, guarded by the
 * prepared flag: it copies the attachment's media into a GraphQLVideo and builds player params
 * from it. Binders then hand over the attachment view, which receives the cover image, and
 * optionally a source view and a transition listener. enterFullscreen prepares if needed, creates
 * one full-screen player per delegate on first use, opens it from the anchor's on-screen
 * rectangle, and relays the exit result to the listener. When the attachment has no media, video
 * and params stay null and full screen does nothing.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.facebook.attachments.videos.ui.BaseVideoAttachmentView;
import com.facebook.attachments.videos.ui.VideoPlayerAttachment;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.model.GraphQLVideo$Builder;
import com.facebook.inject.Assisted;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.engine.VideoPlayerParamsBuilder;
import com.facebook.video.player.FullScreenVideoPlayer;
import com.facebook.video.player.FullScreenVideoPlayer$FullScreenListener;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * What the video binders of one feed attachment share: the attachment's video and its player
 * params (made once, on the first prepare), the attachment view it shows in, and the full-screen
 * player it opens.
 */
public class VideoAttachmentDelegate {
  private final GraphQLStoryAttachment attachment;
  private final Activity activity;
  private boolean prepared;
  @Nullable private GraphQLVideo video;
  @Nullable private VideoPlayerParams playerParams;
  @Nullable private VideoPlayerAttachment attachmentView;
  @Nullable private View sourceView;
  @Nullable private FullscreenTransitionListener fullscreenTransitionListener;
  @Nullable private FullScreenVideoPlayer fullScreenVideoPlayer;

  @Inject
  public VideoAttachmentDelegate(@Assisted GraphQLStoryAttachment attachment, Activity activity) {
    this.attachment = attachment;
    this.activity = activity;
  }

  /** Reads the video of the attachment; later calls do nothing. */
  public void prepare() {
    if (prepared) {
      return;
    }
    // Set before the media check, so an attachment without media is not read again on later calls.
    prepared = true;
    GraphQLMedia media = attachment.getMedia();
    if (media == null) {
      return;
    }
    // Only id, image, duration and both playable URLs are copied; getVideo and shouldShowDuration
    // see nothing else of the media.
    GraphQLVideo$Builder builder = new GraphQLVideo$Builder();
    builder.setObjectId(media.getId());
    builder.setImage(media.getImage());
    builder.setPlayableDurationInMs(media.getPlayableDurationInMs());
    builder.setPlayableUrlString(media.getPlayableUrlString());
    builder.setPlayableUrlHdString(media.getPlayableUrlHdString());
    video = builder.build();

    // Tracking codes travel as extras; sponsored is true only when there is a parent story and it
    // is marked sponsored.
    VideoPlayerParamsBuilder paramsBuilder = VideoPlayerParams.newBuilder()
        .setVideoId(media.getId())
        .setVideoDurationMs(media.getPlayableDurationInMs())
        .setExtras(attachment.getTrackingCodes())
        .setSponsored(attachment.getParentStory() != null
            && attachment.getParentStory().isSponsored());
    // With no playable URL, no data source is added; the HD URI is optional and stays null when
    // the media has none.
    String url = media.getPlayableUrlString();
    if (url != null) {
      String hdUrl = media.getPlayableUrlHdString();
      paramsBuilder.addDataSource(VideoDataSource.newBuilder()
          .setUri(Uri.parse(url))
          .setHdUri(hdUrl == null ? null : Uri.parse(hdUrl))
          .build());
    }
    playerParams = paramsBuilder.build();
  }

  @Nullable
  public GraphQLVideo getVideo() {
    return video;
  }

  @Nullable
  public VideoPlayerParams getPlayerParams() {
    return playerParams;
  }

  public VideoAnalytics.PlayerOrigin getPlayerOrigin() {
    return VideoAnalytics.PlayerOrigin.FEED;
  }

  /** The duration shows over a video that has one. */
  public boolean shouldShowDuration() {
    return video != null && video.getPlayableDurationInMs() > 0;
  }

  public void setAttachmentView(VideoPlayerAttachment attachmentView) {
    this.attachmentView = attachmentView;
    // The cover is set only for the base view type and only once prepare has produced a video, so
    // call prepare first or the cover is never set; a missing image or URI passes null as the
    // cover params.
    if (attachmentView instanceof BaseVideoAttachmentView && video != null) {
      GraphQLImage image = video.getImage();
      ((BaseVideoAttachmentView) attachmentView).getCoverImage().setImageParams(
          image == null || image.getUriString() == null ? null : Uri.parse(image.getUriString()));
    }
  }

  /** The view the player grows out of: the clicked view, else the attachment view. */
  public void setSourceView(@Nullable View sourceView) {
    this.sourceView = sourceView;
  }

  public void setFullscreenTransitionListener(FullscreenTransitionListener listener) {
    this.fullscreenTransitionListener = listener;
  }

  /** Top of the window area in which a video counts as shown. */
  public int getVisibleTop() {
    Rect frame = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    return frame.top;
  }

  /** Bottom of the window area in which a video counts as shown. */
  public int getVisibleBottom() {
    Rect frame = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    // When the visible frame has no height, for example an empty frame with top and bottom both 0,
    // the display's full pixel height is used instead.
    return frame.bottom > frame.top
        ? frame.bottom
        : activity.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * Opens the video full screen at seekPosition; on close the transition listener gets the
   * position playback stood at. resumePosition is where a paused inline copy would go on from.
   */
  public void enterFullscreen(int seekPosition, int resumePosition, boolean isAutoplay) {
    // Makes a first call work without an earlier prepare; after that, prepare returns at once.
    prepare();
    // Without params (an attachment with no media) or a video URI there is nothing to play, so the
    // call returns.
    if (playerParams == null || playerParams.videoUri == null) {
      return;
    }
    // Created on first entry and reused for every later full-screen entry from this delegate.
    if (fullScreenVideoPlayer == null) {
      fullScreenVideoPlayer = new FullScreenVideoPlayer(activity);
    }
    // Each entry replaces the previous listener; it reads the transition listener field only when
    // the exit happens, so a listener set after entering is still told.
    fullScreenVideoPlayer.setFullScreenListener(new FullScreenVideoPlayer$FullScreenListener() {
      @Override
      public void onEnterFullScreen(VideoAnalytics.EventTriggerType trigger, int position) {
      }

      @Override
      public void onExitFullScreen(
          VideoAnalytics.EventTriggerType trigger, ExitFullScreenResult result) {
        if (fullscreenTransitionListener != null) {
          fullscreenTransitionListener.onExitFullscreen(result);
        }
      }
    });
    // Prefers the clicked view, then the attachment view's anchor; with neither, the source
    // rectangle stays null.
    View anchor = sourceView != null
        ? sourceView
        : attachmentView != null ? attachmentView.getVideoAnchorView() : null;
    Rect source = null;
    if (anchor != null) {
      source = new Rect();
      // The global visible rect gives the anchor's on-screen bounds, which are passed on as the
      // source rectangle.
      anchor.getGlobalVisibleRect(source);
    }
    GraphQLImage image = video == null ? null : video.getImage();
    // The video's cover URI also serves as the full-screen placeholder; it is null when there is
    // none.
    FetchImageParams placeholder = image == null || image.getUriString() == null
        ? null
        : FetchImageParams.fromUriString(image.getUriString());
    // The autoplay flag only picks which trigger type is reported.
    fullScreenVideoPlayer.enterFullScreen(
        playerParams.videoUri,
        seekPosition,
        source,
        placeholder,
        isAutoplay
            ? VideoAnalytics.EventTriggerType.BY_AUTOPLAY
            : VideoAnalytics.EventTriggerType.BY_USER);
  }
}
