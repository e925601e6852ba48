/*
 * Supplies the news feed service handler on each get by calling NewsFeedServiceHandler.getInstance
 * with this provider itself.
 */
package com.facebook.feed.server;

import com.facebook.inject.AbstractProvider;

public final class NewsFeedServiceHandlerAutoProvider
    extends AbstractProvider<NewsFeedServiceHandler> {
  @Override
  public NewsFeedServiceHandler get() {
    return NewsFeedServiceHandler.getInstance(this);
  }
}
