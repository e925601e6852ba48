package com.facebook.profile.inforequest;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that asks a person for a piece of their profile information (FBLinks.profileInfoRequest:
 * the person's id and the field). The info request screen has a fragment type but no screen in
 * this program, so the link is not mapped.
 */
@Singleton
public class InfoRequestUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public InfoRequestUriIntentBuilder() {}

  public static InfoRequestUriIntentBuilder createInstance(InjectorLike injector) {
    return new InfoRequestUriIntentBuilder();
  }
}
