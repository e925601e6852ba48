package com.facebook.feed.rows.sections.attachments.ui;

import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A collage made of several stories: the first attachment of each story whose media has an image,
 * at most {@link DefaultCollageLayoutProperties#MAX_PHOTOS} of them.
 */
public class MultistoryCollageLayoutProperties implements CollageLayoutProperties {

  /** Whether a collage tile can show the attachment: its media has an image. */
  public static final Predicate<GraphQLStoryAttachment> IS_SUPPORTED_ATTACHMENT =
      new Predicate<GraphQLStoryAttachment>() {
        @Override
        public boolean apply(@Nullable GraphQLStoryAttachment attachment) {
          return attachment != null && attachment.hasImage();
        }
      };

  private final ImmutableList<GraphQLStoryAttachment> attachments;

  public MultistoryCollageLayoutProperties(ImmutableList<GraphQLStory> stories) {
    this.attachments = collectAttachments(stories);
  }

  private MultistoryCollageLayoutProperties(java.util.List<GraphQLStoryAttachment> attachments) {
    this.attachments = selectAttachments(attachments);
  }

  /**
   * For results that are attachments already: the ones a collage tile can show, in order.
   */
  public static MultistoryCollageLayoutProperties forAttachments(
      ImmutableList<GraphQLStoryAttachment> attachments) {
    return new MultistoryCollageLayoutProperties((java.util.List<GraphQLStoryAttachment>) attachments);
  }

  /**
   * @return whether at least one of the attachments can be shown in a collage
   */
  public static boolean isSupportedAttachments(
      @Nullable ImmutableList<GraphQLStoryAttachment> attachments) {
    return attachments != null && !selectAttachments(attachments).isEmpty();
  }

  /**
   * @return whether at least one of the stories can be shown in a collage
   */
  public static boolean isSupported(@Nullable ImmutableList<GraphQLStory> stories) {
    return stories != null && !collectAttachments(stories).isEmpty();
  }

  @Override
  public ImmutableList<GraphQLStoryAttachment> getAttachments() {
    return attachments;
  }

  /**
   * @return Video for an attachment whose media is a video, Photo otherwise
   */
  public FeedImageLoader.FeedImageType getImageType(GraphQLStoryAttachment attachment) {
    GraphQLMedia media = attachment.getMedia();
    if (media != null && media.getObjectType() != null
        && media.getObjectType().getType() == GraphQLObjectType.ObjectType.Video) {
      return FeedImageLoader.FeedImageType.Video;
    }
    return FeedImageLoader.FeedImageType.Photo;
  }

  private static ImmutableList<GraphQLStoryAttachment> selectAttachments(
      java.util.List<GraphQLStoryAttachment> attachments) {
    ImmutableList.Builder<GraphQLStoryAttachment> builder = ImmutableList.builder();
    int count = 0;
    for (GraphQLStoryAttachment attachment : attachments) {
      if (count == DefaultCollageLayoutProperties.MAX_PHOTOS) {
        break;
      }
      if (IS_SUPPORTED_ATTACHMENT.apply(attachment)) {
        builder.add(attachment);
        count++;
      }
    }
    return builder.build();
  }

  private static ImmutableList<GraphQLStoryAttachment> collectAttachments(ImmutableList<GraphQLStory> stories) {
    ImmutableList.Builder<GraphQLStoryAttachment> builder = ImmutableList.builder();
    int count = 0;
    for (GraphQLStory story : stories) {
      if (count == DefaultCollageLayoutProperties.MAX_PHOTOS) {
        break;
      }
      GraphQLStoryAttachment attachment = story == null ? null : story.getFirstAttachment();
      if (IS_SUPPORTED_ATTACHMENT.apply(attachment)) {
        builder.add(attachment);
        count++;
      }
    }
    return builder.build();
  }
}
