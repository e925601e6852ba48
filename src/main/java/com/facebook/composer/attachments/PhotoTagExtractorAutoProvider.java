/*
 * Supplies the injector with a PhotoTagExtractor by calling that class's getInstance with this
 * provider.
 */
package com.facebook.composer.attachments;

import com.facebook.inject.AbstractProvider;

public final class PhotoTagExtractorAutoProvider extends AbstractProvider<PhotoTagExtractor> {
  @Override
  public PhotoTagExtractor get() {
    return PhotoTagExtractor.getInstance(this);
  }
}
