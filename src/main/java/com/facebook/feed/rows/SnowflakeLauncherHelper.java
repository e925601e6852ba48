package com.facebook.feed.rows;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.util.StoryAttachmentUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.photos.mediagallery.launcher.animation.DrawingRule;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Opens the full-screen gallery (snowflake) from a tapped photo of a feed attachment: the
 * attachment's photos, starting at the tapped one, each opening from where the feed view draws it.
 */
public class SnowflakeLauncherHelper {
  private final StoryAttachmentUtil storyAttachmentUtil;
  private final Lazy<MediaGalleryLauncher> mediaGalleryLauncher;

  @Inject
  public SnowflakeLauncherHelper(
      StoryAttachmentUtil storyAttachmentUtil,
      Lazy<MediaGalleryLauncher> mediaGalleryLauncher) {
    this.storyAttachmentUtil = storyAttachmentUtil;
    this.mediaGalleryLauncher = mediaGalleryLauncher;
  }

  public static SnowflakeLauncherHelper getInstance(InjectorLike injector) {
    return new SnowflakeLauncherHelper(
        StoryAttachmentUtil.getInstance(injector),
        DefaultMediaGalleryLauncher.getLazy(injector));
  }

  /**
   * Opens the gallery of the attachment's photos at the one at index, the source taken from the
   * feed list the attachment is shown in.
   */
  public void launch(
      GraphQLStoryAttachment attachment,
      final SnowflakeLauncherHelper$SnowflakeAnimationAdapter adapter,
      int index,
      View view,
      FeedListType feedListType) {
    GraphQLStory story = attachment.getParentStory();
    MediaGalleryLauncherParams params = MediaGalleryLauncherParamsFactory.createBuilder(attachment, index)
        .setGallerySource(storyAttachmentUtil.feedListTypeToGallerySource(feedListType))
        .setStoryId(story == null ? null : story.getId())
        .setCacheId(story == null ? null : story.getCacheId())
        .setTrackingCodes(story == null ? null : story.getTrackingCodesToString())
        .build();
    AnimationParamProvider animationParamProvider = new AnimationParamProvider() {
      @Nullable
      @Override
      public AnimationParams getAnimationParams(String mediaId) {
        Rect photoRect = adapter.getPhotoRect(mediaId);
        if (photoRect == null) {
          return null;
        }
        // The collage draws its photos center-cropped into their tiles.
        return new AnimationParams(
            new DrawingRule(photoRect, ImageView.ScaleType.CENTER_CROP),
            adapter.getFetchImageParams(mediaId));
      }
    };
    mediaGalleryLauncher.get().launch(view.getContext(), params, animationParamProvider);
  }
}
