package com.facebook.hashtag.uri;

import android.os.Bundle;

import com.facebook.api.feed.FeedType;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.hashtag.annotation.IsHashtagEnabled;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class HashtagUriIntentBuilder extends UriIntentBuilder {

  private final Provider<Boolean> enabledProvider;

  @Inject
  public HashtagUriIntentBuilder(@IsHashtagEnabled Provider<Boolean> enabledProvider) {
    this.enabledProvider = enabledProvider;
    // One Bundle is built once and passed to both registrations, so both routes open the feed with
    // feed_type_name set to the hashtag feed.
    Bundle fragmentArgs = new Bundle();
    fragmentArgs.putString("feed_type_name", FeedType.Name.HASHTAG.getValue());
    registerUri(StringLocaleUtil.format("fb://hashtag/{%s}?name={%s}",
            new Object[]{"hashtag_feed_hashtag", "hashtag_feed_title"}),
            FragmentChromeActivity.class,
            FragmentConstants.nativeNewsFeedFragmentType,
            fragmentArgs);
    // This second route covers links that carry only the hashtag and no name query.
    registerUri(StringLocaleUtil.format("fb://hashtag/{%s}", new Object[]{"hashtag_feed_hashtag"}),
            FragmentChromeActivity.class,
            FragmentConstants.nativeNewsFeedFragmentType,
            fragmentArgs);
  }

  /**
   * The flag is read from the provider on every call instead of being stored at construction.
   */
  @Override
  protected boolean isEnabled() {
    return enabledProvider.get();
  }
}
