/*
 * Walks a feed unit and hands the image URIs it will show to an ImagePreprocessor: the prefetcher,
 * whose futures are collected into a list, or the warmer, which gets a null list so nothing is
 * collected. prefetchStoryImages handles a GraphQLStory in this order: the primary actor's profile
 * picture, each attachment not marked as local media, then the attached story and all substories,
 * with recursion bounded by story depth below 3. prefetchAttachmentImages picks a FeedImageType
 * from the attachment style and requests one preview image; albums instead request one image per
 * chosen subattachment and return early. Both public entry points do nothing while perf testing is
 * on.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.ui.attachments.PhotoGridProperties;
import com.facebook.feed.ui.attachments.StoryAttachmentViewVideoFullScreenOnly;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.Assisted;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Preloads the images of a feed story and its attachments.
 */
public class FeedImagePreloader {
  private final FeedImageLoader imageLoader;
  private final PhotoGridProperties photoGridProperties;
  private final FeedStoryUtil feedStoryUtil;
  private final GraphQLStoryUtil graphQLStoryUtil;
  private final AttachmentStyleUtil attachmentStyleUtil;
  private final CallerContext callerContext;
  private final NewPipelineWarmer warmer;
  private final NewPipelinePrefetcher prefetcher;
  private final PerfTestConfig perfTestConfig;

  // only set in prefetchAttachmentImages()
  private List<GraphQLStoryAttachment> albumAttachments;

  @Inject
  public FeedImagePreloader(FeedImageLoader imageLoader,
      PhotoGridProperties photoGridProperties,
      FeedStoryUtil feedStoryUtil,
      GraphQLStoryUtil graphQLStoryUtil,
      @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil,
      @Assisted CallerContext callerContext,
      NewPipelineWarmer warmer,
      NewPipelinePrefetcher prefetcher,
      PerfTestConfig perfTestConfig) {
    this.imageLoader = imageLoader;
    this.photoGridProperties = photoGridProperties;
    this.feedStoryUtil = feedStoryUtil;
    this.graphQLStoryUtil = graphQLStoryUtil;
    this.attachmentStyleUtil = attachmentStyleUtil;
    this.callerContext = callerContext;
    this.warmer = warmer;
    this.prefetcher = prefetcher;
    this.perfTestConfig = perfTestConfig;
  }

  /**
   * Returns a new list holding each non-null future the prefetcher returned; under perf testing
   * the list is empty and the prefetcher is never called, so the result can always be iterated.
   */
  public final List<ListenableFuture<?>> prefetchUnitImages(FeedUnit unit) {
    List<ListenableFuture<?>> futures = Lists.newArrayList();
    if (!perfTestConfig.isPerfTesting()) {
      this.prefetchStoryImages(unit, prefetcher, futures);
    }
    return futures;
  }

  /**
   * Warms the cache for the images of the given unit.
   */
  public final void warmUnitImages(FeedUnit unit) {
    // The null futures list makes addFuture discard whatever the warmer returns, so the caller
    // gets nothing to wait on.
    if (!perfTestConfig.isPerfTesting()) {
      this.prefetchStoryImages(unit, warmer, null);
    }
  }

  /**
   * A null list means the caller is not collecting, and a null future means the preprocessor
   * issued nothing; in either case nothing is added.
   */
  private static void addFuture(
      @Nullable List<ListenableFuture<?>> futures,
      @Nullable ListenableFuture<?> future) {
    if (future != null && futures != null) {
      futures.add(future);
    }
  }

  private void prefetchStoryImages(FeedUnit unit,
      ImagePreprocessor imagePreprocessor,
      @Nullable List<ListenableFuture<?>> futures) {
    // Units that are not a GraphQLStory produce no requests at all.
    if (unit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) unit;

      GraphQLActor actor = story.getPrimaryActor();
      // feed story actor's images
      if (actor != null && actor.hasProfilePicture()) {
        addFuture(
            futures,
            imagePreprocessor.preprocess(FetchImageParams.fromUri(actor.getProfilePicture().getUriString()),
                callerContext));
      }

      if (story.hasAttachments()) {
        for (int i = 0; i < story.getNotNullAttachments().size(); i++) {
          // Attachments whose media is local are skipped, so only remote media are requested.
          if (!story.getNotNullAttachments().get(i).getIsMediaLocal()) {
            prefetchAttachmentImages(story.getNotNullAttachments().get(i), imagePreprocessor,
                futures);
          }
        }
      }

      // attached story's images
      if (story.getAttachedStory() != null &&
          GraphQLStoryUtil.getStoryDepth(story.getAttachedStory()) < 3) {
        // The depth test is applied to the attached story itself; one at depth 3 or more is not
        // visited, which bounds this recursion.
        prefetchStoryImages(story.getAttachedStory(), imagePreprocessor, futures);
      }

      // recursively look at sub-stories
      if (story.hasAllSubstories() && GraphQLStoryUtil.getStoryDepth(story) < 3) {
        // Here the depth test is on the parent, not on each substory: a parent at depth 2 has
        // every substory visited, and each substory then applies its own depth tests.
        for (int i = 0; i < story.getAllSubstories().getNodes().size(); i++) {
          prefetchStoryImages(story.getAllSubstories().getNodes().get(i), imagePreprocessor,
              futures);
        }
      }
    }
  }

  private void prefetchAttachmentImages(
      GraphQLStoryAttachment topLevelStoryAttachment,
      ImagePreprocessor imagePreprocessor,
      @Nullable List<ListenableFuture<?>> futures) {
    FeedImageType feedImageType;
    // The style decides the FeedImageType used to size the preview request; any style not listed
    // falls to default and requests nothing.
    switch (attachmentStyleUtil.getAttachmentStyle(topLevelStoryAttachment)) {
      case PHOTO:
        feedImageType = FeedImageType.Photo;
        break;
      case SHARE:
        // Video is tested first, so a share that is a video gets the Video type even if it also
        // matches the type check below.
        if (StoryAttachmentViewVideoFullScreenOnly.isVideoAttachment(topLevelStoryAttachment)) {
          feedImageType = FeedImageType.Video;
        } else if (topLevelStoryAttachment.hasAnyType(new Integer[]{16})) {
          feedImageType = FeedImageType.AddFriend;
        } else {
          feedImageType = FeedImageType.Share;
        }
        break;
      case SHARE_LARGE_IMAGE:
        feedImageType = FeedImageType.ShareLargeImage;
        break;
      case ALBUM:
        if (topLevelStoryAttachment.hasSubattachments()) {
          // In grid layout each image's params come from getSubattachmentImageParams with the
          // parent; otherwise only the first two subattachments are used with the Album type, e.g.
          // five subattachments yield two requests and one yields one.
          boolean hasOwnMedia = photoGridProperties.isGridLayout(topLevelStoryAttachment);
          if (hasOwnMedia) {
            albumAttachments = photoGridProperties.getGridAttachments(topLevelStoryAttachment);
          } else {
            albumAttachments = Lists.newArrayList();
            for (int i = 0, nameCount = Math.min(topLevelStoryAttachment.getSubattachments().size(),
                2); i < nameCount; i++) {
              albumAttachments.add(topLevelStoryAttachment.getSubattachments().get(i));
            }
          }

          for (GraphQLStoryAttachment albumAttachment : albumAttachments) {
            addFuture(
                futures,
                imagePreprocessor.preprocess(
                hasOwnMedia ? imageLoader.getSubattachmentImageParams(topLevelStoryAttachment, albumAttachment)
                    : imageLoader.getMediaImageParams(albumAttachment.getMedia(), FeedImageType.Album),
                callerContext));
          }
        }
        // Album images were already requested above, so the single preview request below is
        // skipped; an album with no subattachments requests nothing.
        return;
      case AVATAR_LIST:
        feedImageType = FeedImageType.AvatarList;
        break;
      default:
        return;
    }
    GraphQLImage previewImage = imageLoader.getImage(
        topLevelStoryAttachment.getMedia(), feedImageType);
    // A null preview image means the media has nothing for this type, so no request is made.
    if (previewImage != null) {
      addFuture(
          futures,
          imagePreprocessor.preprocess(
          imageLoader.getFetchImageParams(previewImage,
              topLevelStoryAttachment.getMedia(), feedImageType),
          callerContext));
    }
  }
}
