/*
 * Injector provider for MediaVisitorFactory; the factory has no dependencies, so each call
 * constructs one with no arguments.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.inject.AbstractProvider;

public final class MediaVisitorFactoryAutoProvider extends AbstractProvider<MediaVisitorFactory>
{
  public MediaVisitorFactory createInstance()
  {
    return new MediaVisitorFactory();
  }

  @Override
  public Object provide()
  {
    return createInstance();
  }
}
