/*
 * Supplies a new DefaultFeedIntentBuilder on each get, through getInstance with this provider as
 * injector.
 */
package com.facebook.intent.feed;

import com.facebook.inject.AbstractProvider;

public final class DefaultFeedIntentBuilderAutoProvider extends AbstractProvider<DefaultFeedIntentBuilder> {
  @Override
  public DefaultFeedIntentBuilder get() {
    return DefaultFeedIntentBuilder.getInstance(this);
  }
}
