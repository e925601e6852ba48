/*
 * Builds an InjectedFeedStoryHolder from the injector's JsonFactory and ObjectMapper; get()
 * delegates to create(), which constructs a new holder on every call rather than reusing one.
 */
package com.facebook.feed.util.injection;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * This class provides instances of {@link InjectedFeedStoryHolder}
 */
public final class InjectedFeedStoryHolderAutoProvider extends AbstractProvider<InjectedFeedStoryHolder> {
  @Override
  public InjectedFeedStoryHolder get() {
    return create();
  }

  public InjectedFeedStoryHolder create() {
    return new InjectedFeedStoryHolder(getInstance(JsonFactory.class),
        getInstance(ObjectMapper.class));
  }
}
