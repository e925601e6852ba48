package com.facebook.pages.composer.ipc;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that opens the composer to post as a page its admin manages
 * ("fb://page/ID/composer"); the page's id goes in the profile id extra.
 */
@Singleton
public class PagesManagerComposerUriIntentBuilder extends UriIntentBuilder {
  static final String COMPOSER_ACTIVITY = "com.facebook.composer.activity.ComposerActivity";
  static final String EXTRA_PAGE_ID = "com.facebook.katana.profile.id";

  private static final Pattern PAGE_COMPOSER = Pattern.compile(
      "^" + Pattern.quote(FBLinks.build("page/")) + "([0-9]+)/composer/?(?:\\?.*)?$");

  @Inject
  public PagesManagerComposerUriIntentBuilder() {
  }

  public static PagesManagerComposerUriIntentBuilder createInstance(InjectorLike injector) {
    return new PagesManagerComposerUriIntentBuilder();
  }

  /**
   * The composer is named by class name: the link layer does not load the composer's classes.
   */
  @Override
  @Nullable
  public Intent getIntentForUri(Context context, String uri) {
    if (uri == null || !isEnabled()) {
      return null;
    }
    Matcher matcher = PAGE_COMPOSER.matcher(uri);
    if (!matcher.matches()) {
      return null;
    }
    Intent intent = new Intent();
    intent.setClassName(context, COMPOSER_ACTIVITY);
    intent.putExtra(EXTRA_PAGE_ID, matcher.group(1));
    return intent;
  }
}
