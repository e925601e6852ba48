/*
 * One pass over the attachments gathers every photo's tags into one immutable list, keeping
 * attachment order and each photo's own tag order. It includes text tags and keeps duplicates,
 * unlike AttachmentUtils.getTaggedUsers, which keeps only distinct user ids.
 */
package com.facebook.composer.attachments;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

/**
 * Collects the tags that the user put on the photos attached to a post.
 */
public class PhotoTagExtractor {

  @Inject
  public PhotoTagExtractor() {
  }

  public static PhotoTagExtractor getInstance(InjectorLike injector) {
    return new PhotoTagExtractor();
  }

  /** The tags of every attached photo, in attachment order. */
  public ImmutableList<Tag> extractTags(List<ComposerAttachment> attachments) {
    ImmutableList.Builder<Tag> tags = ImmutableList.builder();
    for (ComposerAttachment attachment : attachments) {
      MediaItem mediaItem = attachment.getMediaItem();
      // Skips videos, remote attachments with a null media item, and photos that can't carry tags,
      // so the casts below hold.
      if (!(mediaItem instanceof PhotoItem)
          || !(((PhotoItem) mediaItem).getPhoto() instanceof TaggablePhoto)) {
        continue;
      }
      List<Tag> photoTags = ((TaggablePhoto) ((PhotoItem) mediaItem).getPhoto()).getTags();
      // A taggable photo whose tags are null adds nothing.
      if (photoTags != null) {
        tags.addAll(photoTags);
      }
    }
    return tags.build();
  }
}
