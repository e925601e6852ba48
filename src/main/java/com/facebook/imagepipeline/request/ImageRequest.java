package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * A request of the {@link com.facebook.imagepipeline.core.ImagePipeline}: the image at a source
 * URI. The pipeline turns it into the {@link StreamedRequest} its producers run.
 */
@Immutable
public class ImageRequest {
  private final Uri sourceUri;

  private ImageRequest(Uri sourceUri) {
    this.sourceUri = Preconditions.checkNotNull(sourceUri);
  }

  /**
   * A request for the image at the URI, or null when there is no URI.
   */
  @Nullable
  public static ImageRequest fromUri(@Nullable Uri uri) {
    return (uri == null) ? null : new ImageRequest(uri);
  }

  /**
   * A request for the image at the URI string, or null when the string is null or empty.
   */
  @Nullable
  public static ImageRequest fromUri(@Nullable String uriString) {
    return (uriString == null || uriString.length() == 0) ? null : fromUri(Uri.parse(uriString));
  }

  public Uri getSourceUri() {
    return sourceUri;
  }
}
