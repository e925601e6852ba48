/*
 * Injector provider whose get returns the one WebpTranscoder that the synchronized getInstance
 * creates lazily and then reuses.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class WebpTranscoderAutoProvider extends AbstractProvider<WebpTranscoder> {
  @Override
  public WebpTranscoder get() {
    return WebpTranscoder.getInstance(this);
  }
}
