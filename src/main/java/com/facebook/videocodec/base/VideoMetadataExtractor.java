package com.facebook.videocodec.base;

import android.net.Uri;

import java.io.IOException;

/**
 * Reads the {@link VideoMetadata} of the video a URI names.
 */
public interface VideoMetadataExtractor {
  VideoMetadata extract(Uri uri) throws IOException;
}
