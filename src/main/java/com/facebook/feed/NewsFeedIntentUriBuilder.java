package com.facebook.feed;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The news feed link, which the app also opens to.
 */
@Singleton
public class NewsFeedIntentUriBuilder extends UriIntentBuilder {
  @Inject
  public NewsFeedIntentUriBuilder() {
    registerUri(
        FBLinks.build("feed"),
        FragmentChromeActivity.class,
        FragmentConstants.nativeNewsFeedFragmentType);
  }

  public static NewsFeedIntentUriBuilder createInstance(InjectorLike injector) {
    return new NewsFeedIntentUriBuilder();
  }
}
