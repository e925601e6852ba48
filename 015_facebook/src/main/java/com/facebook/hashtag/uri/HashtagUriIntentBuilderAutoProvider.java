package com.facebook.hashtag.uri;

import com.facebook.hashtag.annotation.IsHashtagEnabled;
import com.facebook.inject.AbstractProvider;

public final class HashtagUriIntentBuilderAutoProvider extends
    AbstractProvider<HashtagUriIntentBuilder> {
  @Override
  public HashtagUriIntentBuilder get() {
    return createHashtagUriIntentBuilder();
  }

  public HashtagUriIntentBuilder createHashtagUriIntentBuilder() {
    // Passes a Provider for the annotated Boolean rather than its value, so the flag is read at
    // each isEnabled check.
    return new HashtagUriIntentBuilder(
        getProviderWithAnnotation(Boolean.class, IsHashtagEnabled.class));
  }
}
