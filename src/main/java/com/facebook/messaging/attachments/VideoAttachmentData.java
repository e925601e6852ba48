package com.facebook.messaging.attachments;

import android.net.Uri;

import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.video.engine.VideoDataSource;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * One video attached to a message: its size, duration, bitrate, the position of its thumbnail
 * frame, the sources it plays from, its preview image, where it came from, its caption and, for a
 * video this device sent, the local media it came from. Made by {@link VideoAttachmentDataBuilder}.
 */
@Immutable
public class VideoAttachmentData {

  public final int width;
  public final int height;
  public final int durationMs;
  public final int bitrate;
  public final int thumbnailPositionMs;
  @Nullable public final List<VideoDataSource> dataSources;
  @Nullable public final Uri previewUri;
  @Nullable public final VideoData.Source source;
  @Nullable public final String caption;
  @Nullable public final MediaResource mediaResource;

  VideoAttachmentData(VideoAttachmentDataBuilder builder) {
    this.width = builder.getWidth();
    this.height = builder.getHeight();
    this.durationMs = builder.getDurationMs();
    this.bitrate = builder.getBitrate();
    this.thumbnailPositionMs = builder.getThumbnailPositionMs();
    this.dataSources = builder.getDataSources();
    this.previewUri = builder.getPreviewUri();
    this.source = builder.getSource();
    this.caption = builder.getCaption();
    this.mediaResource = builder.getMediaResource();
  }
}
