package com.facebook.feed;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The news feed link, which the app also opens to, and a story's permalink link (the story's url,
 * as {@code FBLinks.PERMALINK_FORMAT} makes it), which opens the story permalink screen.
 */
@Singleton
public class NewsFeedIntentUriBuilder extends UriIntentBuilder {
  @Inject
  public NewsFeedIntentUriBuilder() {
    registerUri(
        FBLinks.build("feed"),
        FragmentChromeActivity.class,
        FragmentConstants.nativeNewsFeedFragmentType);
    registerUri(
        FBLinks.build("permalink/?url={url}"),
        FragmentChromeActivity.class,
        FragmentConstants.nativePermalinkFragmentType);
  }

  public static NewsFeedIntentUriBuilder createInstance(InjectorLike injector) {
    return new NewsFeedIntentUriBuilder();
  }
}
