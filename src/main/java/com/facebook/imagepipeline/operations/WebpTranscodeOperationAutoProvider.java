/*
 * Supplies the shared WebpTranscodeOperation, built on the first call with this provider as its
 * injector.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.inject.AbstractProvider;

public final class WebpTranscodeOperationAutoProvider extends AbstractProvider<WebpTranscodeOperation> {
  @Override
  public WebpTranscodeOperation get() {
    return WebpTranscodeOperation.getInstance(this);
  }
}
