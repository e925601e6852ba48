package com.facebook.pages.identity.intent.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a page (its id the profile id extra): the native page.
 */
@Singleton
public class DefaultPageUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public DefaultPageUriIntentBuilder() {
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}"),
        FragmentChromeActivity.class,
        FragmentConstants.nativePagesFragmentType);
  }

  public static DefaultPageUriIntentBuilder createInstance(InjectorLike injector) {
    return new DefaultPageUriIntentBuilder();
  }
}
