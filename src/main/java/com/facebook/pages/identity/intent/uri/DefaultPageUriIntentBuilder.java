package com.facebook.pages.identity.intent.uri;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a page (its id the profile id extra): the native page. The native page has a
 * fragment type but no screen in this program, so the link is not mapped.
 */
@Singleton
public class DefaultPageUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public DefaultPageUriIntentBuilder() {}

  public static DefaultPageUriIntentBuilder createInstance(InjectorLike injector) {
    return new DefaultPageUriIntentBuilder();
  }
}
