package com.facebook.pages.identity.intent.uri;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The links of a page's own screens (its id the profile id extra): its information, its
 * timeline and its child locations. These have fragment types but no screens in this program, so
 * the links are not mapped.
 */
@Singleton
public class PageIdentityUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public PageIdentityUriIntentBuilder() {}

  public static PageIdentityUriIntentBuilder createInstance(InjectorLike injector) {
    return new PageIdentityUriIntentBuilder();
  }
}
