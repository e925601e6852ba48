package com.facebook.pages.app.uri;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The links of a page its admin manages (the page's id the profile id extra): the page's landing
 * screen, its messages and its new likes. These have fragment types but no screens in this
 * program, so the links are not mapped.
 */
@Singleton
public class PagesManagerUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public PagesManagerUriIntentBuilder() {}

  public static PagesManagerUriIntentBuilder createInstance(InjectorLike injector) {
    return new PagesManagerUriIntentBuilder();
  }
}
