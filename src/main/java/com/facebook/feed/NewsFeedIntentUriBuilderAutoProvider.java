/*
 * Supplies a new NewsFeedIntentUriBuilder on each provide or create call, built through its
 * createInstance factory.
 */
package com.facebook.feed;

import com.facebook.inject.AbstractProvider;

public final class NewsFeedIntentUriBuilderAutoProvider extends AbstractProvider<NewsFeedIntentUriBuilder> {
  @Override
  public Object provide() {
    return create();
  }

  public NewsFeedIntentUriBuilder create() {
    return NewsFeedIntentUriBuilder.createInstance(this);
  }
}
