/*
 * Supplies a new TaggingServiceHandler on each get, passing itself to getInstance as the injector.
 */
package com.facebook.tagging.server;

import com.facebook.inject.AbstractProvider;

public final class TaggingServiceHandlerAutoProvider extends AbstractProvider<TaggingServiceHandler> {
  @Override
  public TaggingServiceHandler get() {
    return TaggingServiceHandler.getInstance(this);
  }
}
