package com.facebook.messaging.attachments;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.attachment.AttachmentImageType;
import com.facebook.messaging.model.attachment.ImageUrl;
import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.messaging.model.messages.Message;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoDataSource;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads what kind of attachments a message carries, and what its rows show of them.
 */
@Singleton
public class AttachmentDataFactory {
  private static AttachmentDataFactory instance;

  @Inject
  public AttachmentDataFactory() {
  }

  public static AttachmentDataFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (AttachmentDataFactory.class) {
      if (instance == null) {
        instance = new AttachmentDataFactory();
      }
    }
    return instance;
  }

  /**
   * Whether any attachment of the message is a picture: it has image data, or an image type.
   */
  public boolean hasPhotoAttachments(Message message) {
    if (message.attachments == null) {
      return false;
    }
    for (Attachment attachment : message.attachments) {
      if (attachment.imageData != null
          || (attachment.mimeType != null && attachment.mimeType.startsWith("image/"))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Where the message's pictures are drawn from: the full screen rendition of each.
   */
  public ImmutableList<Uri> getImageUris(Message message) {
    ImmutableList.Builder<Uri> uris = ImmutableList.builder();
    for (Attachment attachment : message.attachments) {
      ImageUrl image = attachment.imageData == null || attachment.imageData.imageUrls == null
          ? null
          : attachment.imageData.imageUrls.get(AttachmentImageType.FULL_SCREEN.name());
      if (image != null) {
        uris.add(Uri.parse(image.url));
      }
    }
    return uris.build();
  }

  /**
   * The message's first video, played from where it is kept; null when it has none.
   */
  @Nullable
  public VideoAttachmentData getVideoAttachmentData(Message message) {
    for (Attachment attachment : message.attachments) {
      VideoData video = attachment.videoData;
      if (video != null) {
        return new VideoAttachmentDataBuilder()
            .setWidth(video.width)
            .setHeight(video.height)
            .setDurationMs(video.durationSeconds * 1000)
            .setSource(video.source)
            .setPreviewUri(video.thumbnailUri)
            .setDataSources(ImmutableList.of(VideoDataSource.newBuilder()
                .setUri(video.videoUri)
                .setStreamSourceType(VideoAnalytics.StreamSourceType.FROM_STREAM)
                .build()))
            .build();
      }
    }
    return null;
  }

  /**
   * The message's files that are no picture or video, by their names (their ids when they have
   * none); a file of a type its name doesn't tell is plain bytes.
   */
  public ImmutableList<OtherAttachmentData> getOtherAttachmentData(Message message) {
    ImmutableList.Builder<OtherAttachmentData> others = ImmutableList.builder();
    for (Attachment attachment : message.attachments) {
      if (attachment.imageData == null && attachment.videoData == null) {
        others.add(OtherAttachmentData.newBuilder()
            .setFileName(MoreObjects.firstNonNull(attachment.fileName, attachment.id))
            .setMimeType(MoreObjects.firstNonNull(attachment.mimeType, "application/octet-stream"))
            .setChecksum(attachment.id)
            .build());
      }
    }
    return others.build();
  }
}
