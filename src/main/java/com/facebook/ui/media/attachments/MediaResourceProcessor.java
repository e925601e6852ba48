package com.facebook.ui.media.attachments;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

import com.facebook.inject.InjectorLike;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Readies a freshly captured resource for sending: fills in the mime type and, for a video, its
 * duration, where the resource does not say them yet. Runs off the main thread.
 */
public class MediaResourceProcessor {
  private final Context context;

  public static MediaResourceProcessor getInstance(InjectorLike injector) {
    return new MediaResourceProcessor(injector.getInstance(Context.class));
  }

  @Inject
  public MediaResourceProcessor(Context context) {
    this.context = context;
  }

  public MediaResource process(MediaResource resource) {
    MediaResourceBuilder builder = MediaResource.builder().from(resource);
    if (resource.mimeType == null) {
      String extension = MimeTypeMap.getFileExtensionFromUrl(resource.uri.toString());
      String mimeType = extension == null
          ? null
          : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
      builder.setMimeType(mimeType);
    }
    if (resource.type == MediaResource.Type.VIDEO && resource.duration <= 0) {
      builder.setDuration(readDurationMs(resource));
    }
    return builder.build();
  }

  private long readDurationMs(MediaResource resource) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(context, resource.uri);
      String duration =
          retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      return duration == null ? 0 : Long.parseLong(duration);
    } catch (RuntimeException e) {
      // An unreadable file keeps an unknown duration.
      return 0;
    } finally {
      try {
        retriever.release();
      } catch (Exception e) {
        // Nothing held.
      }
    }
  }
}
