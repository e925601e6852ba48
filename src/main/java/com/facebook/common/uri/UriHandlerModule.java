package com.facebook.common.uri;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds link handling: {@link UriIntentMapper} is the {@link DefaultUriIntentMapper} over the
 * registered {@link UriIntentBuilder}s, and {@link FbUriIntentHandler} opens links through it.
 */
public class UriHandlerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(UriIntentBuilder.class);
    bindMulti(UriIntentListener.class);
    bind(UriIntentMapper.class).to(DefaultUriIntentMapper.class);
    bind(DefaultUriIntentMapper.class).toProvider(new AbstractProvider<DefaultUriIntentMapper>() {
      @Override
      public DefaultUriIntentMapper get() {
        return DefaultUriIntentMapper.getInstance(this);
      }
    });
    bind(FbUriIntentHandler.class).toProvider(new AbstractProvider<FbUriIntentHandler>() {
      @Override
      public FbUriIntentHandler get() {
        return FbUriIntentHandler.getInstance(this);
      }
    });
  }
}
