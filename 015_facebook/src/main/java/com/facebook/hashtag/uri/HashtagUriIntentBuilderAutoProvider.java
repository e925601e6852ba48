/*
 * Supplies HashtagUriIntentBuilder to the injector by calling its no-argument constructor on each
 * get().
 */
package com.facebook.hashtag.uri;

import com.facebook.inject.AbstractProvider;

public final class HashtagUriIntentBuilderAutoProvider extends
    AbstractProvider<HashtagUriIntentBuilder> {
  @Override
  public HashtagUriIntentBuilder get() {
    return createHashtagUriIntentBuilder();
  }

  public HashtagUriIntentBuilder createHashtagUriIntentBuilder() {
    return new HashtagUriIntentBuilder();
  }
}
