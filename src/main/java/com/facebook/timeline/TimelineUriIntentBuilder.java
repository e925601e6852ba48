/*
 * Maps the profile link, whose path segment is filled from the profile id extra, to the fragment
 * chrome activity that shows the native timeline fragment type. The mapping is registered once, in
 * the constructor. createInstance ignores the injector and builds a new builder on each call.
 */
package com.facebook.timeline;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a person's profile (FBLinks.PROFILE_FORMAT; the id the profile id extra): their
 * native timeline.
 */
@Singleton
public class TimelineUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public TimelineUriIntentBuilder() {
    registerUri(
        FBLinks.build("profile/{#com.facebook.katana.profile.id}"),
        FragmentChromeActivity.class,
        FragmentConstants.nativeTimelineFragmentType);
  }

  public static TimelineUriIntentBuilder createInstance(InjectorLike injector) {
    return new TimelineUriIntentBuilder();
  }
}
