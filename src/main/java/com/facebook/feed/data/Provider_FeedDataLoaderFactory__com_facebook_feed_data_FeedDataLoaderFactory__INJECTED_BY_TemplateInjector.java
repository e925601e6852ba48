/*
 * Hands out the feed data loader factory through the injector captured at construction; each get
 * asks FeedDataLoaderFactory.getInstance again and keeps no result here.
 */
package com.facebook.feed.data;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Gives the FeedDataLoaderFactory of the current user scope on each get.
 */
public class Provider_FeedDataLoaderFactory__com_facebook_feed_data_FeedDataLoaderFactory__INJECTED_BY_TemplateInjector implements Provider<FeedDataLoaderFactory> {
  private final InjectorLike injector;

  public Provider_FeedDataLoaderFactory__com_facebook_feed_data_FeedDataLoaderFactory__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public FeedDataLoaderFactory get() {
    return FeedDataLoaderFactory.getInstance(injector);
  }
}
