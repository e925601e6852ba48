package com.facebook.pages.app.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The links of a page its admin manages (the page's id the profile id extra): the page's landing
 * screen, its messages and its new likes.
 */
@Singleton
public class PagesManagerUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public PagesManagerUriIntentBuilder() {
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/admin"),
        FragmentChromeActivity.class,
        FragmentConstants.pagesManagerLandingFragmentType);
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/messages"),
        FragmentChromeActivity.class,
        FragmentConstants.pagesMessagesFragmentType);
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/new_likes"),
        FragmentChromeActivity.class,
        FragmentConstants.pagesNewLikesFragmentType);
  }

  public static PagesManagerUriIntentBuilder createInstance(InjectorLike injector) {
    return new PagesManagerUriIntentBuilder();
  }
}
