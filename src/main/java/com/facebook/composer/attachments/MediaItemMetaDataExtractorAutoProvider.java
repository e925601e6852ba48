/*
 * Provides a MediaItemMetaDataExtractor by passing itself, as the injector, to getInstance, so
 * each get() returns a new instance.
 */
package com.facebook.composer.attachments;

import com.facebook.inject.AbstractProvider;

public final class MediaItemMetaDataExtractorAutoProvider extends AbstractProvider<MediaItemMetaDataExtractor> {
  @Override
  public MediaItemMetaDataExtractor get() {
    return MediaItemMetaDataExtractor.getInstance(this);
  }
}
