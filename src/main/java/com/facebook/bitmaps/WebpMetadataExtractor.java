package com.facebook.bitmaps;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the metadata of WebP images, bound as a singleton by the bitmaps module. Nothing asks it
 * for any yet.
 */
@Singleton
public class WebpMetadataExtractor {
  @Inject
  public WebpMetadataExtractor() {
  }
}
