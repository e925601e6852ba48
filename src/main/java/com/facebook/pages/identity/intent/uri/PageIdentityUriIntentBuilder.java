package com.facebook.pages.identity.intent.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The links of a page's own screens (its id the profile id extra): its information, its
 * timeline and its child locations.
 */
@Singleton
public class PageIdentityUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public PageIdentityUriIntentBuilder() {
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/info"),
        FragmentChromeActivity.class,
        FragmentConstants.pageInformationFragmentType);
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/timeline"),
        FragmentChromeActivity.class,
        FragmentConstants.pagesTimelineFragmentType);
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/locations"),
        FragmentChromeActivity.class,
        FragmentConstants.pagesChildLocationsFragmentType);
  }

  public static PageIdentityUriIntentBuilder createInstance(InjectorLike injector) {
    return new PageIdentityUriIntentBuilder();
  }
}
