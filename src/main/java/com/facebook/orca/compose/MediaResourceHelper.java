/*
 * prepare returns a resource that already has a mime type, or has no uri, as it is. Otherwise it
 * asks the content resolver (content uris only), then falls back to the uri's file extension, and
 * returns a copy carrying the type found.
 */
package com.facebook.orca.compose;

import android.content.ContentResolver;
import android.content.Context;
import android.webkit.MimeTypeMap;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Readies picked media for sending: fills in the mime type a picker left out, from the content
 * resolver or the file extension. It reads storage, so callers run it off the UI thread.
 */
public class MediaResourceHelper {
  private final ContentResolver contentResolver;

  @Inject
  public MediaResourceHelper(Context context) {
    this.contentResolver = context.getContentResolver();
  }

  public static MediaResourceHelper getInstance(InjectorLike injector) {
    return new MediaResourceHelper(injector.getInstance(Context.class));
  }

  public MediaResource prepare(MediaResource resource) {
    if (resource.mimeType != null || resource.uri == null) {
      return resource;
    }
    String mimeType = null;
    if (ContentResolver.SCHEME_CONTENT.equals(resource.uri.getScheme())) {
      mimeType = contentResolver.getType(resource.uri);
    }
    if (mimeType == null) {
      // For example, a uri ending in "clip.MP4" gives "MP4", which becomes "mp4"; Locale.US keeps
      // the lowercasing independent of the device's language.
      String extension = MimeTypeMap.getFileExtensionFromUrl(resource.uri.toString());
      if (extension != null && !extension.isEmpty()) {
        mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
      }
    }
    // With no type found, the caller gets back the same object.
    if (mimeType == null) {
      return resource;
    }
    // The copy keeps every other field of the original, which is left unchanged.
    return MediaResource.newBuilder().from(resource).setMimeType(mimeType).build();
  }

  /**
   * Results keep the input's order, in an immutable list.
   */
  public List<MediaResource> prepareAll(List<MediaResource> resources) {
    ImmutableList.Builder<MediaResource> prepared = ImmutableList.builder();
    for (MediaResource resource : resources) {
      prepared.add(prepare(resource));
    }
    return prepared.build();
  }
}
