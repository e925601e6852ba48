package com.facebook.composer.attachments;

import android.net.Uri;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.creativeediting.model.CreativeEditingData;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * A photo or video attached to a post in the composer. A local attachment has a media item on the
 * device; a remote one has none. Each attachment gets its own id when it is built.
 */
public class ComposerAttachment {
  private static final AtomicInteger nextId = new AtomicInteger(1);

  private final int id;
  @Nullable private final MediaItem mediaItem;
  @Nullable private final CreativeEditingData editData;

  private ComposerAttachment(Builder builder) {
    this.id = nextId.getAndIncrement();
    this.mediaItem = builder.mediaItem;
    this.editData = builder.editData;
  }

  public int getId() {
    return id;
  }

  @Nullable
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  /** What the user changed in the photo editor, or null when the photo was not edited. */
  @Nullable
  public CreativeEditingData getEditData() {
    return editData;
  }

  /** True when the attachment is a file on the device. */
  public boolean isLocal() {
    return mediaItem != null;
  }

  /**
   * The attachment as a draft keeps it: the uri of its media item, or an empty string for a
   * remote attachment, which a draft can't bring back.
   */
  public String toSerialized() {
    return mediaItem == null || mediaItem.getUri() == null ? "" : mediaItem.getUri().toString();
  }

  /** The local attachments a draft kept, made again from their uris. */
  public static ImmutableList<ComposerAttachment> fromSerialized(
      List<String> serialized, MediaItemFactory mediaItemFactory) {
    ImmutableList.Builder<ComposerAttachment> attachments = ImmutableList.builder();
    for (String uri : serialized) {
      if (!uri.isEmpty()) {
        attachments.add(Builder.fromUri(Uri.parse(uri), mediaItemFactory).build());
      }
    }
    return attachments.build();
  }

  public static class Builder {
    @Nullable private MediaItem mediaItem;
    @Nullable private CreativeEditingData editData;

    /** A builder for the file or media store item the uri names. */
    public static Builder fromUri(Uri uri, MediaItemFactory mediaItemFactory) {
      Builder builder = new Builder();
      builder.mediaItem = mediaItemFactory.createMediaItem(uri);
      return builder;
    }

    public Builder setEditData(@Nullable CreativeEditingData editData) {
      this.editData = editData;
      return this;
    }

    public ComposerAttachment build() {
      return new ComposerAttachment(this);
    }
  }
}
