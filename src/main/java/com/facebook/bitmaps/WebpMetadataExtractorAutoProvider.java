/*
 * Injector provider whose get builds a new WebpMetadataExtractor on every call.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class WebpMetadataExtractorAutoProvider extends AbstractProvider<WebpMetadataExtractor> {
  @Override
  public WebpMetadataExtractor get() {
    return new WebpMetadataExtractor();
  }
}
