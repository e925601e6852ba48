/*
 * Supplies FeedbackLoader by handing this provider to FeedbackLoader.getInstance, which builds or
 * looks up the loader.
 */
package com.facebook.ufiservices.data;

import com.facebook.inject.AbstractProvider;

public final class FeedbackLoaderAutoProvider extends AbstractProvider<FeedbackLoader> {
  @Override
  public FeedbackLoader get() {
    return FeedbackLoader.getInstance(this);
  }
}
