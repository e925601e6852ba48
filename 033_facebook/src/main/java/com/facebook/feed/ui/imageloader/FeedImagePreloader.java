/*
 * Walks a feed unit and hands each image it would show to an ImagePreprocessor. prefetchUnit uses
 * the prefetcher and gathers the returned futures; warmUnit uses the warmer and keeps none. For a
 * story it covers the primary actor's profile picture, each visible attachment, the attached story
 * and the substories, recursing under a depth limit. Attachment images are chosen and sized by
 * FeedImageLoader, which builds their FetchImageParams; the profile picture is requested straight
 * from its URI string.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.ui.attachments.PhotoGridProperties;
import com.facebook.feed.ui.attachments.StoryAttachmentViewVideoFullScreenOnly;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.Assisted;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FeedImagePreloader {
  private final FeedImageLoader feedImageLoader;
  private final AnalyticsTagContext analyticsTagContext;
  private final NewPipelineWarmer warmer;
  private final NewPipelinePrefetcher prefetcher;
  private final PerfTestConfig perfTestConfig;
  /**
   * Scratch list for the album being processed; it is replaced for each album attachment and read
   * right after, in the same call.
   */
  private List<GraphQLStoryAttachment> albumAttachments;

  private final PhotoGridProperties photoGridProperties;
  private final FeedStoryUtil feedStoryUtil;
  private final AttachmentStyleUtil attachmentStyleUtil;

  @Inject
  public FeedImagePreloader(
      FeedImageLoader feedImageLoader,
      PhotoGridProperties photoGridProperties,
      FeedStoryUtil feedStoryUtil,
      @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil,
      @Assisted AnalyticsTagContext analyticsTagContext,
      NewPipelineWarmer newPipelineWarmer,
      NewPipelinePrefetcher newPipelinePrefetcher,
      PerfTestConfig perfTestConfig) {
    this.feedImageLoader = feedImageLoader;
    this.photoGridProperties = photoGridProperties;
    this.feedStoryUtil = feedStoryUtil;
    this.attachmentStyleUtil = attachmentStyleUtil;
    this.analyticsTagContext = analyticsTagContext;
    this.warmer = newPipelineWarmer;
    this.prefetcher = newPipelinePrefetcher;
    this.perfTestConfig = perfTestConfig;
  }

  /**
   * While a perf test is enabled, returns an empty list and preprocesses nothing.
   */
  public List<ListenableFuture<?>> prefetchUnit(FeedUnit feedUnit) {
    List<ListenableFuture<?>> futureList = Lists.newArrayList();
    if (!perfTestConfig.isPerfTestEnabled()) {
      preprocessUnit(feedUnit, prefetcher, futureList);
    }
    return futureList;
  }

  public void warmUnit(FeedUnit feedUnit) {
    if (!perfTestConfig.isPerfTestEnabled()) {
      // Passing a null list makes addFuture drop every future, so warming gives the caller nothing
      // to wait on.
      preprocessUnit(feedUnit, warmer, null);
    }
  }

  private void addFuture(@Nullable List<ListenableFuture<?>> addTo,
                         @Nullable ListenableFuture<?> toAdd) {
    // Skips null futures, and skips everything when given the null list that warmUnit passes.
    if (toAdd != null && addTo != null) {
      addTo.add(toAdd);
    }
  }

  private void preprocessUnit(FeedUnit feedUnit, ImagePreprocessor preprocessor,
                              @Nullable List<ListenableFuture<?>> futureList) {
    // Units other than GraphQLStory are ignored.
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      GraphQLActor actor = story.getPrimaryActor();
      if (actor != null && actor.hasProfileImageUri()) {
        addFuture(futureList, preprocessor.preprocess(
            FetchImageParams.fromUriString(actor.getProfilePicture().getUriString()), analyticsTagContext));
      }
      if (story.hasAttachments()) {
        for (int i = 0; i < story.getAttachments().size(); i++) {
          // Hidden attachments are skipped.
          if (!story.getAttachments().get(i).isHidden()) {
            preprocessAttachment(story.getAttachments().get(i), preprocessor, futureList);
          }
        }
      }
      // The attached story is recursed into only while its own depth is below 3. Substories are
      // recursed into when the current story's depth is below 3. Together these checks bound the
      // walk over nested stories.
      if (story.getAttachedStory() != null && feedStoryUtil.getDepth(story.getAttachedStory()) < 3) {
        preprocessUnit(story.getAttachedStory(), preprocessor, futureList);
      }
      if (story.hasSubstories() && feedStoryUtil.getDepth((GraphQLStory) feedUnit) < 3) {
        for (int i = 0; i < story.getSubstories().size(); i++) {
          preprocessUnit((FeedUnit) story.getSubstories().get(i), preprocessor, futureList);
        }
      }
    }
  }

  private void preprocessAttachment(
      GraphQLStoryAttachment attachment, ImagePreprocessor preprocessor,
      @Nullable List<ListenableFuture<?>> futureList) {
    FeedImageType imageType;
    GraphQLStoryAttachmentStyle style = this.attachmentStyleUtil.getStyle(attachment);
    // Maps the attachment style to an image type. ALBUM is handled in full inside its case and
    // returns, and styles with no case are not preloaded.
    switch (style) {
      case SHARE:
        // Within SHARE, a full-screen-only video is sized as Video and an add-friend action link
        // as AddFriend; anything else falls back to plain Share.
        if (StoryAttachmentViewVideoFullScreenOnly.isFullScreenOnlyVideo(attachment)) {
          imageType = FeedImageType.Video;
        } else if (attachment.hasActionLinkOfTypes(
            new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.AddFriendActionLink})) {
          imageType = FeedImageType.AddFriend;
        } else {
          imageType = FeedImageType.Share;
        }
        break;
      case SHARE_LARGE_IMAGE:
        imageType = FeedImageType.ShareLargeImage;
        break;
      case PHOTO:
        imageType = FeedImageType.Photo;
        break;
      case ALBUM:
        if (attachment.hasSubattachments()) {
          // Grid albums preload every grid cell with cell-sized params. Other albums preload at
          // most the first two subattachments at the Album size; for example, five photos yield
          // two requests and one photo yields one.
          boolean isAlbumCoverStory = this.photoGridProperties.isGridLayout(attachment);
          if (isAlbumCoverStory) {
            this.albumAttachments = this.photoGridProperties.getGridAttachments(attachment);
          } else {
            // Otherwise prefetch the first 2 images
            this.albumAttachments = Lists.newArrayList();
            int upperBound = Math.min(attachment.getSubattachments().size(), 2);
            for (int i = 0; i < upperBound; i++) {
              GraphQLStoryAttachment photo = attachment.getSubattachments().get(i);
              this.albumAttachments.add(photo);
            }
          }

          for (GraphQLStoryAttachment photo : this.albumAttachments) {
            FetchImageParams
                params = isAlbumCoverStory ? feedImageLoader.getAlbumImageParams(attachment,
                photo) : feedImageLoader.getImageParams(photo.getMedia(), FeedImageType.Album);
            addFuture(futureList, preprocessor.preprocess(params, analyticsTagContext));
          }
        }
        return;
      case AVATAR_LIST:
        imageType = FeedImageType.AvatarList;
        break;
      default:
        return;
    }

    GraphQLMedia media = attachment.getMedia();
    // A null image means the media offered no usable variant, and nothing is preloaded.
    GraphQLImage image = feedImageLoader.getImageForType(media, imageType);
    if (image != null) {
      FetchImageParams params = feedImageLoader.buildImageParams(image, attachment.getMedia(), imageType);
      addFuture(futureList, preprocessor.preprocess(params, analyticsTagContext));
    }
  }
}
