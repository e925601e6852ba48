/*
 * Static helpers that walk a list of attachments and pick out media items, photos, videos or
 * tagged people. Each pass keeps the list's order and skips remote attachments, whose media item
 * is null. getTaggedUsers builds on getPhotoAttachments, and containsVideo builds on
 * getVideoAttachment. The list results are immutable, and they are empty when nothing matches.
 */
package com.facebook.composer.attachments;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.google.common.collect.ImmutableList;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/** Lookups over the composer's attachments. */
public final class AttachmentUtils {

  private AttachmentUtils() {
  }

  /** The media items of the local attachments, in order. */
  public static ImmutableList<MediaItem> getMediaItems(List<ComposerAttachment> attachments) {
    ImmutableList.Builder<MediaItem> items = ImmutableList.builder();
    for (ComposerAttachment attachment : attachments) {
      if (attachment.getMediaItem() != null) {
        items.add(attachment.getMediaItem());
      }
    }
    return items.build();
  }

  /** The attachments that are photos. */
  public static ImmutableList<ComposerAttachment> getPhotoAttachments(
      List<ComposerAttachment> attachments) {
    ImmutableList.Builder<ComposerAttachment> photos = ImmutableList.builder();
    for (ComposerAttachment attachment : attachments) {
      // instanceof is false for a null media item, so remote attachments drop out here without a
      // separate null check.
      if (attachment.getMediaItem() instanceof PhotoItem) {
        photos.add(attachment);
      }
    }
    return photos.build();
  }

  /** Whether any attachment is a video. */
  public static boolean containsVideo(List<ComposerAttachment> attachments) {
    return getVideoAttachment(attachments) != null;
  }

  /** The first video attachment, or null. */
  @Nullable
  public static ComposerAttachment getVideoAttachment(List<ComposerAttachment> attachments) {
    for (ComposerAttachment attachment : attachments) {
      MediaItem item = attachment.getMediaItem();
      // Only the first video is returned, so for a list of a photo, video A and video B, the
      // result is video A.
      if (item != null && item.getType() == MediaItem.MediaType.VIDEO) {
        return attachment;
      }
    }
    return null;
  }

  /** The ids of the people tagged in the photos, each once, in the order first found. */
  public static ImmutableList<Long> getTaggedUsers(List<ComposerAttachment> attachments) {
    // The LinkedHashSet drops repeated ids while keeping first-seen order, so a person tagged on
    // photos 1 and 3 appears once, at their place from photo 1.
    Set<Long> userIds = new LinkedHashSet<>();
    for (ComposerAttachment attachment : getPhotoAttachments(attachments)) {
      // The cast holds because getPhotoAttachments only kept attachments with PhotoItem media.
      Photo photo = ((PhotoItem) attachment.getMediaItem()).getPhoto();
      if (photo instanceof TaggablePhoto && ((TaggablePhoto) photo).getTags() != null) {
        for (Tag tag : ((TaggablePhoto) photo).getTags()) {
          // Text tags are skipped; only the other tags add a user id.
          if (!tag.isText()) {
            userIds.add(tag.getUserId());
          }
        }
      }
    }
    return ImmutableList.copyOf(userIds);
  }
}
