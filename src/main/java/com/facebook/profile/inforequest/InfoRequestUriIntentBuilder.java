package com.facebook.profile.inforequest;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that asks a person for a piece of their profile information (FBLinks.profileInfoRequest:
 * the person's id and the field).
 */
@Singleton
public class InfoRequestUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public InfoRequestUriIntentBuilder() {
    registerUri(
        FBLinks.build("profile/{com.facebook.katana.profile.id}/info_request?field={info_request_field_type}"),
        FragmentChromeActivity.class,
        FragmentConstants.profileInfoRequestFragmentType);
  }

  public static InfoRequestUriIntentBuilder createInstance(InjectorLike injector) {
    return new InfoRequestUriIntentBuilder();
  }
}
